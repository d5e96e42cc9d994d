package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * OK on the intention buy's result: the dialog closes.
 */
class IntentionBuySuccessListener implements DialogInterface.OnClickListener {
	final OtcIntenionBuyActivity activity;

	IntentionBuySuccessListener(OtcIntenionBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
