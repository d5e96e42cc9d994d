/*
 * When the confirmation's OK is pressed, sends the advance appointment for the row the trade
 * dataset points at, with an empty date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the advance appointment confirmation: the appointment is sent.
 */
class AdvanceAppointmentConfirmListener implements DialogInterface.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;

	AdvanceAppointmentConfirmListener(TiQianGouHuiYuYueChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// AppointmentQueryClickListener moves the dataset to the tapped row before the dialog
		// shows. The date-dialog variant passes the date box's text here instead.
		activity.sendAppointmentRequest(activity.tradeDataset.getString("entrust_amount"), "");
	}
}
