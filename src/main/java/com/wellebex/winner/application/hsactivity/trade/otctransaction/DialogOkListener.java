package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * OK on the deal buy's result: the dialog closes.
 */
class DialogOkListener implements DialogInterface.OnClickListener {
	final OtcDealBuyActivity activity;

	DialogOkListener(OtcDealBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
