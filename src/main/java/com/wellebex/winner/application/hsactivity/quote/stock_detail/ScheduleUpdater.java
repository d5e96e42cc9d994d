/*
 * Runnable that writes the activity's timeString into timeText, reading the field when it runs.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

class ScheduleUpdater implements Runnable {
    StockDetailActivity activity;
    ScheduleUpdater(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timeText.setText(activity.timeString);
    }
}
