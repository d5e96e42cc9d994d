/*
 * Dismisses the cancel confirmation when its negative button is pressed and sends no request, so
 * the selected fund order is left as it was.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Cancel on the cancel confirmation: the order stays.
 */
class FundWithdrawNegativeListener implements DialogInterface.OnClickListener {
	final FundWithdrawActivity activity;

	FundWithdrawNegativeListener(FundWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
