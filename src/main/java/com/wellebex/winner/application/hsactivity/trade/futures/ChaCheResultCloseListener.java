package com.wellebex.winner.application.hsactivity.trade.futures;

import android.content.DialogInterface;

/** Closes the cancel result; the next return to the list reloads it. */
class ChaCheResultCloseListener implements DialogInterface.OnClickListener {

	final FuturesChaCheWeiTuo activity;

	ChaCheResultCloseListener(FuturesChaCheWeiTuo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		FuturesChaCheWeiTuo.needRefresh = true;
		FuturesWeiTuoActivity.needRefresh = true;
	}
}
