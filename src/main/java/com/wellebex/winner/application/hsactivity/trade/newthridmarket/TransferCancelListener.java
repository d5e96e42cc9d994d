/*
 * Closes the each-match confirmation without sending the order, and also takes down any progress
 * dialog the activity is showing.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * Cancel on the each-match order's confirmation: nothing is sent.
 */
class TransferCancelListener implements DialogInterface.OnClickListener {
	final ShareTransferEachBuyActivity activity;

	TransferCancelListener(ShareTransferEachBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissProgressDialog();
		dialog.dismiss();
	}
}
