package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the change-continue confirmation: the selected repurchase's continuation is changed.
 */
class TDChangeContinueConfirmListener implements DialogInterface.OnClickListener {
	final TDEntrustQueryActivity activity;

	TDChangeContinueConfirmListener(TDEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendEntrustRequest(activity.tradeDataset.getString("entrust_amount"), "");
	}
}
