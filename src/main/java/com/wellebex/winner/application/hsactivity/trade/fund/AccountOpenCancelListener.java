/*
 * Dismisses the opening's confirmation dialog and does nothing more.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Cancel on the account opening's confirmation: nothing is sent.
 */
class AccountOpenCancelListener implements DialogInterface.OnClickListener {
	final FundEtcContractAccountOpenActivity activity;

	AccountOpenCancelListener(FundEtcContractAccountOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// No request is built or sent, and no field of the activity is changed.
		dialog.dismiss();
	}
}
