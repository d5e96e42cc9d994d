package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

/** The cancel prompt declined: closes it, the order stays. */
class RZDXWithdrawCancelListener implements DialogInterface.OnClickListener {

	final RZDXNewWithdrawActivity activity;

	RZDXWithdrawCancelListener(RZDXNewWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
