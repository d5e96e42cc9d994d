package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Cancel on the after-hours cancel confirmation: the order stays.
 */
class CancelListener implements DialogInterface.OnClickListener {
	final FundPanHouWithdrawActivity activity;

	CancelListener(FundPanHouWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
