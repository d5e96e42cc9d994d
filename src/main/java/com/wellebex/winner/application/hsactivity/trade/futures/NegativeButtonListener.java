package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/** The futures menu's warning dialog, cancelled: closes it and leaves the futures screen. */
class NegativeButtonListener implements DialogInterface.OnClickListener {

	final FuturesTradeActivity activity;

	NegativeButtonListener(FuturesTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
