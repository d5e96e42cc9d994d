/*
 * When the confirmation's OK is pressed, revokes the appointment of the row the trade dataset
 * points at.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the revoke confirmation: the appointment is revoked.
 */
class RevokeAppointmentConfirmListener implements DialogInterface.OnClickListener {
	final TiQianGouHuiYuYueCheXiaoChaXunActivity activity;

	RevokeAppointmentConfirmListener(TiQianGouHuiYuYueCheXiaoChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// RevokeAppointmentClickListener moves the dataset to the tapped row, using the view's
		// tag, before the dialog shows. The amount is that row's.
		activity.sendCancelAppointmentRequest(activity.tradeDataset.getString("entrust_amount"));
	}
}
