package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the change-continue dialog: the continuation is changed to the chosen date.
 */
class TDChangeContinueDateConfirmListener implements DialogInterface.OnClickListener {
	final TDEntrustQueryActivity activity;

	TDChangeContinueDateConfirmListener(TDEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendEntrustRequest(activity.tradeDataset.getString("entrust_amount"), activity.dateEdit.getText().toString());
	}
}
