package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the cancel confirmation: the selected order is cancelled.
 */
class TDWithdrawConfirmListener implements DialogInterface.OnClickListener {
	final TDEntrustQueryActivity activity;

	TDWithdrawConfirmListener(TDEntrustQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendEntrustRequest(activity.tradeDataset.getString("entrust_amount"), "");
	}
}
