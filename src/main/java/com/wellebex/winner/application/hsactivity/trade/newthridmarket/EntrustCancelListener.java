/*
 * Closes the agreement order's confirmation without sending anything. It also takes down any
 * progress dialog so the form can be used again.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * Cancel on the agreement order's confirmation: nothing is sent.
 */
class EntrustCancelListener implements DialogInterface.OnClickListener {
	final NewthridmarketConfirmBuySellActivity activity;

	EntrustCancelListener(NewthridmarketConfirmBuySellActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissProgressDialog();
		dialog.dismiss();
	}
}
