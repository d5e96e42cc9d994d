package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/** The futures menu's warning dialog, accepted: closes it and stays. */
class PositiveButtonListener implements DialogInterface.OnClickListener {

	final FuturesTradeActivity activity;

	PositiveButtonListener(FuturesTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
