package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/** The warning dialog of the positions screen: closes it. */
class ChiCangPositiveListener implements DialogInterface.OnClickListener {

	final FuturesChiCangActivity activity;

	ChiCangPositiveListener(FuturesChiCangActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
