/*
 * Closes the confirmation without sending the order, and also takes down any progress dialog the
 * activity is showing.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * Cancel on the confirmed sell's confirmation: nothing is sent.
 */
class SellDismissListener implements DialogInterface.OnClickListener {
	final NeeqNewthridmarketConfirmSellActivity activity;

	SellDismissListener(NeeqNewthridmarketConfirmSellActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dismissProgressDialog();
		dialog.dismiss();
	}
}
