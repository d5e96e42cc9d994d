package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * "关闭" on a successful after-hours cancel: the list is loaded again.
 */
class CloseResultListener implements DialogInterface.OnClickListener {
	final FundPanHouWithdrawActivity activity;

	CloseResultListener(FundPanHouWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.sendQueryRequest();
	}
}
