package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * Both the company list and the fund companies are in and filtered: the list is shown.
 */
class RefreshCompanyListTask implements Runnable {
	final FundMoreAccountActivity activity;

	RefreshCompanyListTask(FundMoreAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dismissProgressDialog();
		activity.onAccountListLoaded(activity.fundList);
	}
}
