package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the stop dialog: the repurchase is not continued after the chosen date.
 */
class TDStopAppointmentConfirmListener implements DialogInterface.OnClickListener {
	final TDEntrustQueryActivity activity;

	TDStopAppointmentConfirmListener(TDEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendEntrustRequest(activity.tradeDataset.getString("entrust_amount"), activity.dateEdit.getText().toString());
	}
}
