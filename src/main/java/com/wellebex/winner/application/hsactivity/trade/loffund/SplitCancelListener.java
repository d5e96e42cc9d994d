package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * Cancel on the split confirmation: nothing is sent, and the button may be pressed again.
 */
class SplitCancelListener implements DialogInterface.OnClickListener {
	final LofFundSplitActivity activity;

	SplitCancelListener(LofFundSplitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.purchaseButton.setEnabled(true);
	}
}
