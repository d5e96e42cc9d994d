package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

/**
 * "关闭" on the list of failed transfers: the accounts are loaded again with their new balances.
 */
class FailureDialogListener implements DialogInterface.OnClickListener {
	final MultiBankFastTransferActivity activity;

	FailureDialogListener(MultiBankFastTransferActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.requestAccounts();
	}
}
