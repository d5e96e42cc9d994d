package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

import com.wellebex.winner.application.hsactivity.trade.base.activity.EntrustActivity;

/** The order result read: closes it and asks the holdings again, which the order changed. */
class EntrustResultListener implements DialogInterface.OnClickListener {

	final EntrustActivity activity;

	EntrustResultListener(EntrustActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.refreshTradeView();
	}
}
