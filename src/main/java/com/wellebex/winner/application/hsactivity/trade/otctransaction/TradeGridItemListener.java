package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.view.View;

import com.wellebex.winner.application.base.viewImpl.TradeView.OnItemActionListener;

/**
 * A function of the OTC home's grid acted: its sub menu closes.
 */
class TradeGridItemListener implements OnItemActionListener {
	final OtcHomeActivity activity;

	TradeGridItemListener(OtcHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemAction() {
		activity.subMenuLayout.setVisibility(View.GONE);
	}
}
