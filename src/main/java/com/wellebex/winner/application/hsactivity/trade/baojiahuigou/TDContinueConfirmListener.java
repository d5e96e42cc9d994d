/*
 * When the confirmation's OK is pressed, continues the selected repurchase with an empty date.
 * TDCancelContinueConfirmListener and TDChangeContinueConfirmListener inherit this click
 * unchanged, so all three send the same request.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the continue confirmation: the selected repurchase is continued.
 */
class TDContinueConfirmListener implements DialogInterface.OnClickListener {
	final TDEntrustQueryActivity activity;

	TDContinueConfirmListener(TDEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The date-dialog variant passes dateEdit's text in place of the empty string.
		activity.sendEntrustRequest(activity.tradeDataset.getString("entrust_amount"), "");
	}
}
