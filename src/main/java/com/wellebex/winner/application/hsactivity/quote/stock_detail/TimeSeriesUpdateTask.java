/*
 * Runnable that hands the activity's timeSeries to the head view, reading the field when it runs
 * rather than when it is created.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

class TimeSeriesUpdateTask implements Runnable {
    NetworkHandler handler;

	TimeSeriesUpdateTask(NetworkHandler handler) {
        this.handler = handler;
    }

	@Override
	public void run() {
		handler.activity.headView.setTimeSeries(handler.activity.timeSeries);
	}
}
