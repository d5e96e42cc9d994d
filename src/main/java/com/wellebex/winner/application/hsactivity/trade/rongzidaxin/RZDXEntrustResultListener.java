package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/** The subscription result read: the form is emptied for the next one. */
class RZDXEntrustResultListener implements DialogInterface.OnClickListener {

	final RZDXNewStockRationActivity activity;

	RZDXEntrustResultListener(RZDXNewStockRationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.resetInput();
	}
}
