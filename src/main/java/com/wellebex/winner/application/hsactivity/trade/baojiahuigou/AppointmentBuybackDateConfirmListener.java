package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the appointed buy-back dialog: the buy-back is appointed for the chosen date.
 */
class AppointmentBuybackDateConfirmListener implements DialogInterface.OnClickListener {
	final TiQianGouHuiActivity activity;

	AppointmentBuybackDateConfirmListener(TiQianGouHuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendAppointmentBuyBack(activity.dataSet.getString("entrust_amount"), activity.dateEdit.getText().toString());
	}
}
