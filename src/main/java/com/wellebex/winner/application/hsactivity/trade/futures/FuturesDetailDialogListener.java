package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/** Either button of the detail screen's dialog closes it. */
class FuturesDetailDialogListener implements DialogInterface.OnClickListener {

	final FuturesDetailActivity activity;

	FuturesDetailDialogListener(FuturesDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
