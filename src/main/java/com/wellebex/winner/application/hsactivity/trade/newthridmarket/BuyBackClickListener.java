package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

/**
 * The title bar's back button of the fixed-price page: the page closes.
 */
class BuyBackClickListener implements View.OnClickListener {
	final NeeqNewthridmarketFixPriceBuyActivity activity;

	BuyBackClickListener(NeeqNewthridmarketFixPriceBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
