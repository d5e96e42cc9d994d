package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * A row's cancel button on the after-hours cancel list: the row (its position is the view's tag)
 * is selected and the cancel is asked to be confirmed (dialog 3).
 */
class WithdrawClickListener extends FundWithdrawActionListener {

	WithdrawClickListener(FundPanHouWithdrawActivity activity) {
		super(activity);
	}
}
