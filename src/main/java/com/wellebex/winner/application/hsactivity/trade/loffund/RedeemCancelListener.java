package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * Cancel on the redemption confirmation: nothing is sent, and the button may be pressed again.
 */
class RedeemCancelListener implements DialogInterface.OnClickListener {
	final LofFundRedeemActivity activity;

	RedeemCancelListener(LofFundRedeemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.purchaseButton.setEnabled(true);
	}
}
