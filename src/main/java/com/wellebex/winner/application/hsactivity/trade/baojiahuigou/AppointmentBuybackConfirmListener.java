/*
 * When the confirmation's OK is pressed, appoints the buy-back for the row dataSet points at, with
 * an empty date.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the appointed buy-back confirmation: the buy-back is appointed.
 */
class AppointmentBuybackConfirmListener implements DialogInterface.OnClickListener {
	final TiQianGouHuiActivity activity;

	AppointmentBuybackConfirmListener(TiQianGouHuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The amount is read from the current row. The date-dialog variant passes dateEdit's text
		// in place of the empty string.
		activity.sendAppointmentBuyBack(activity.dataSet.getString("entrust_amount"), "");
	}
}
