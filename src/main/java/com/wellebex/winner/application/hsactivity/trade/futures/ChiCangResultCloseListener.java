package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/** Closes the result dialog and reloads the positions, which the cancel has changed. */
class ChiCangResultCloseListener implements DialogInterface.OnClickListener {

	final FuturesChiCangActivity activity;

	ChiCangResultCloseListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.requestPositions();
	}
}
