package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * Cancel on the deal buy's confirmation: nothing is sent.
 */
class CancelOrderListener implements DialogInterface.OnClickListener {
	final OtcDealBuyActivity activity;

	CancelOrderListener(OtcDealBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
