/*
 * UI-thread task that rebuilds the stock list from the response onResponseData last stored.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

class StockRefreshRunnable implements Runnable {
	final MineAccountStockActivity activity;

	StockRefreshRunnable(MineAccountStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showStockList(activity.response);
	}
}
