package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * Cancel on the subscription confirmation: nothing is sent, and the button may be pressed again.
 */
class SubscribeCancelListener implements DialogInterface.OnClickListener {
	final LofFundSubscribeActivity activity;

	SubscribeCancelListener(LofFundSubscribeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.purchaseButton.setEnabled(true);
	}
}
