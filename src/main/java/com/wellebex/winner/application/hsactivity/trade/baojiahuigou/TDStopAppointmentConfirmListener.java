package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

/**
 * OK on the stop dialog: the repurchase is not continued after the chosen date.
 */
class TDStopAppointmentConfirmListener extends TDContinueDateConfirmListener {

	TDStopAppointmentConfirmListener(TDEntrustQueryActivity activity) {
		super(activity);
	}
}
