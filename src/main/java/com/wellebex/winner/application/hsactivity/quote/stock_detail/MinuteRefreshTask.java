/*
 * TimerTask that advances the activity's clock by one minute each time the timer fires; it runs on
 * the timer's thread, not on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import java.util.TimerTask;

class MinuteRefreshTask extends TimerTask{
    StockDetailActivity activity;
    MinuteRefreshTask(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.advanceTimeByMinute();
    }
}
