/*
 * Posted to the UI thread by StockRemindHandler so the remind list redraws after setItems has
 * replaced its rows.
 */
package com.wellebex.winner.application.hsactivity.remind;

class RefreshAdapterTask implements Runnable {
	final StockRemindHandler handler;

	RefreshAdapterTask(StockRemindHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.activity.remindAdapter.notifyDataSetChanged();
	}

}
