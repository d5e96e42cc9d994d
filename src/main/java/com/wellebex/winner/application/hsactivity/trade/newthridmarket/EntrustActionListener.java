package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.view.View;

/**
 * The order button of an agreement order page: the order is checked and confirmed.
 */
class EntrustActionListener implements View.OnClickListener {
	final NewthridmarketConfirmBuySellActivity activity;

	EntrustActionListener(NewthridmarketConfirmBuySellActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmEntrust();
	}
}
