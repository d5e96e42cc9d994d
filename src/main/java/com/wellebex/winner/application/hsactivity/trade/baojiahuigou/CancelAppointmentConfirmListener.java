package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the cancel-appointment confirmation: the appointment is taken back (amount 0).
 */
class CancelAppointmentConfirmListener implements DialogInterface.OnClickListener {
	final TiQianGouHuiActivity activity;

	CancelAppointmentConfirmListener(TiQianGouHuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendAppointmentBuyBack("0", "");
	}
}
