package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * Cancel on the purchase confirmation: nothing is sent, and the button may be pressed again.
 */
class PurchaseCancelListener implements DialogInterface.OnClickListener {
	final LofFundPurchaseActivity activity;

	PurchaseCancelListener(LofFundPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.purchaseButton.setEnabled(true);
	}
}
