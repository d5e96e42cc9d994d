package com.wellebex.winner.application.hsactivity.trade.fund;

import android.view.View;

/**
 * The fund screen's OK button: the screen decides what its click does.
 */
class FundOkClickListener implements View.OnClickListener {
	final AbstractFundActivity activity;

	FundOkClickListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onFundClick(v);
	}
}
