/*
 * On cancel, clears confirmPending so a later order may open a new confirmation, then closes the
 * dialog without sending anything.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * Cancel on the NEEQ order's confirmation: nothing is sent.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
	final NewthridmarketEntrustBaseActivity activity;

	CancelClickListener(NewthridmarketEntrustBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.confirmPending = false;
		dialog.dismiss();
	}
}
