package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * OK on the account opening's confirmation: the opening is sent.
 */
class AccountOpenConfirmListener implements DialogInterface.OnClickListener {
	final FundEtcContractAccountOpenActivity activity;

	AccountOpenConfirmListener(FundEtcContractAccountOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.submitOpen();
	}
}
