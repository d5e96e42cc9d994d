/*
 * Closes the cancel confirmation without sending anything. Any progress dialog is dismissed too,
 * so the screen can be used again.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * Cancel on the cancel confirmation: the order stays.
 */
class CancelDismissListener implements DialogInterface.OnClickListener {
	final NewthridmarketWeiTuoCheDanActivity activity;

	CancelDismissListener(NewthridmarketWeiTuoCheDanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissProgressDialog();
		dialog.dismiss();
	}
}
