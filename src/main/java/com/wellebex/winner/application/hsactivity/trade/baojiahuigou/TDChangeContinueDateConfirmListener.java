package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

/**
 * OK on the change-continue dialog: the continuation is changed to the chosen date.
 */
class TDChangeContinueDateConfirmListener extends TDContinueDateConfirmListener {

	TDChangeContinueDateConfirmListener(TDEntrustQueryActivity activity) {
		super(activity);
	}
}
