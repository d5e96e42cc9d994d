package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the cancel-continue confirmation: the selected repurchase's continuation is cancelled.
 */
class TDCancelContinueConfirmListener implements DialogInterface.OnClickListener {
	final TDEntrustQueryActivity activity;

	TDCancelContinueConfirmListener(TDEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendEntrustRequest(activity.tradeDataset.getString("entrust_amount"), "");
	}
}
