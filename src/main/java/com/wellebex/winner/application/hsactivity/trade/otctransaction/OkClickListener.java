package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

/**
 * The OTC order's OK button: the screen checks the input and the product.
 */
class OkClickListener implements View.OnClickListener {
	final AbstractOtcActivity activity;

	OkClickListener(AbstractOtcActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onOkClick(v);
	}
}
