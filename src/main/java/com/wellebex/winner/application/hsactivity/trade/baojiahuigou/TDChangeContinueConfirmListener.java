package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

/**
 * OK on the change-continue confirmation: the selected repurchase's continuation is changed.
 */
class TDChangeContinueConfirmListener extends TDContinueConfirmListener {

	TDChangeContinueConfirmListener(TDEntrustQueryActivity activity) {
		super(activity);
	}
}
