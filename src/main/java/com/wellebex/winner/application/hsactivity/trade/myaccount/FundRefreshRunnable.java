/*
 * UI-thread task that rebuilds the fund list from the response the activity last stored in its
 * response field.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

class FundRefreshRunnable implements Runnable {
	final MineAccountFundFinancingActivity activity;

	FundRefreshRunnable(MineAccountFundFinancingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showFundList(activity.response);
	}
}
