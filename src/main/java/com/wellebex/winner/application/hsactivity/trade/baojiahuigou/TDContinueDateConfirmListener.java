package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the continue dialog: the selected repurchase is continued to the chosen date.
 */
class TDContinueDateConfirmListener implements DialogInterface.OnClickListener {
	final TDEntrustQueryActivity activity;

	TDContinueDateConfirmListener(TDEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendEntrustRequest(activity.tradeDataset.getString("entrust_amount"), activity.dateEdit.getText().toString());
	}
}
