/*
 * Runnable that sets timeText to the activity's timeString as it stands when the task runs.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

class TimeTextUpdater implements Runnable{
    StockDetailActivity activity;
    TimeTextUpdater(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.timeText.setText(activity.timeString);
    }
}
