package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * Both the company list and the fund companies are in and filtered: the list is shown.
 */
class RefreshCompanyListTask extends RefreshAccountListTask {

	RefreshCompanyListTask(FundMoreAccountActivity activity) {
		super(activity);
	}
}
