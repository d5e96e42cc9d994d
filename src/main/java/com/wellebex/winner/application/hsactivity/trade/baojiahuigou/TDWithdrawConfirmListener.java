package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

/**
 * OK on the cancel confirmation: the selected order is cancelled.
 */
class TDWithdrawConfirmListener extends TDContinueConfirmListener {

	TDWithdrawConfirmListener(TDEntrustQueryActivity activity) {
		super(activity);
	}
}
