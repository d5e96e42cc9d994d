package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

/**
 * OK on the cancel-continue confirmation: the selected repurchase's continuation is cancelled.
 */
class TDCancelContinueConfirmListener extends TDContinueConfirmListener {

	TDCancelContinueConfirmListener(TDEntrustQueryActivity activity) {
		super(activity);
	}
}
