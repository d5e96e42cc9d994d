/*
 * Runnable posted by NetworkHandler after a nonempty trend reply; it passes activity.trendSeries
 * to the head view when it runs.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

class TrendUpdateTask implements Runnable {
    NetworkHandler handler;

    TrendUpdateTask(NetworkHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.headView.setTrendSeries(handler.activity.trendSeries);
    }
}
