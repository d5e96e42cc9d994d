package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the advance appointment dialog: the appointment is sent for the chosen date.
 */
class AdvanceAppointmentDateConfirmListener implements DialogInterface.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;

	AdvanceAppointmentDateConfirmListener(TiQianGouHuiYuYueChaXunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendAppointmentRequest(activity.tradeDataset.getString("entrust_amount"), activity.dateEdit.getText().toString());
	}
}
