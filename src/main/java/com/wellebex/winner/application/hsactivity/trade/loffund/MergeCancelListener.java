package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * Cancel on the merge confirmation: nothing is sent, and the button may be pressed again.
 */
class MergeCancelListener implements DialogInterface.OnClickListener {
	final LofFundMergeActivity activity;

	MergeCancelListener(LofFundMergeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.purchaseButton.setEnabled(true);
	}
}
