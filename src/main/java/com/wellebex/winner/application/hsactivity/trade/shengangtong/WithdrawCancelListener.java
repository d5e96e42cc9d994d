package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

/** The cancel prompt declined: closes it, the order stays. */
class WithdrawCancelListener implements DialogInterface.OnClickListener {

	final SHWithdrawActivity activity;

	WithdrawCancelListener(SHWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
