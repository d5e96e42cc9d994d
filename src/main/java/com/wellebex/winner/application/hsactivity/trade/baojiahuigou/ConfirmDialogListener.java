/*
 * When the confirmation's OK is pressed, the early repurchase is submitted through the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

/**
 * OK on the early repurchase's confirmation: the repurchase is sent (7721).
 */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final BjhgEarlyPurchaseActivity activity;

	ConfirmDialogListener(BjhgEarlyPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The progress dialog is shown before submitRequest, so it covers the wait for the reply.
		activity.showProgressDialog();
		activity.submitRequest();
	}
}
