package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

/**
 * Cancel on the intention buy's confirmation: nothing is sent.
 */
class IntentionBuyCancelListener implements DialogInterface.OnClickListener {
	final OtcIntenionBuyActivity activity;

	IntentionBuyCancelListener(OtcIntenionBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
