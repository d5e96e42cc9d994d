package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

/**
 * The each-match order's reset button: the form is emptied.
 */
class ResetClickListener implements View.OnClickListener {
	final ShareTransferEachBuyActivity activity;

	ResetClickListener(ShareTransferEachBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.resetForm();
	}
}
