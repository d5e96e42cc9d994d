package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * The entrust choice is cancelled: another choice may be shown.
 */
class EntrustChoiceCancelListener implements DialogInterface.OnCancelListener {
	final ShareTransferEachBuyActivity activity;

	EntrustChoiceCancelListener(ShareTransferEachBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.dialogShowing = false;
	}
}
