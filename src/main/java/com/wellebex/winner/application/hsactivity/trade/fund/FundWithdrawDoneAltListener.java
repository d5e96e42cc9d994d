package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * "关闭" on a successful cancel (28902): the list is loaded again without the cancelled order.
 */
class FundWithdrawDoneAltListener extends FundWithdrawDoneListener {

	FundWithdrawDoneAltListener(FundWithdrawActivity activity) {
		super(activity);
	}
}
