package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

/**
 * The OTC order's OK button: the screen checks the input and the product.
 */
class TransOkClickListener implements View.OnClickListener {
	final AbstractOtcTransActivity activity;

	TransOkClickListener(AbstractOtcTransActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onOkClick(v);
	}
}
