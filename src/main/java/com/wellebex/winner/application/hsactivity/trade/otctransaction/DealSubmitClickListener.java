package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

/**
 * The deal screen's submit button: the deal is sent.
 */
class DealSubmitClickListener implements View.OnClickListener {
	final TranOTCDealActivity activity;

	DealSubmitClickListener(TranOTCDealActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitDeal();
	}
}
