package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

/**
 * Cancel on the fund order's confirmation: nothing is sent.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
	final AbstractFundActivity activity;

	CancelDialogListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.pendingQuery = false;
		dialog.dismiss();
	}
}
