package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.view.View;

/**
 * The early repurchase's confirm button: a valid amount is asked to be confirmed.
 */
class ConfirmButtonListener implements View.OnClickListener {
	final BjhgEarlyPurchaseActivity activity;

	ConfirmButtonListener(BjhgEarlyPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.validateInput()) {
			activity.showConfirmDialog();
		}
	}
}
