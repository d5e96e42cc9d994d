/*
 * Tip-button click handler used when the cache holds the '1-21-6' entry: a click navigates to
 * '1-21-6' using the adapter's context.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

import com.wellebex.winner.navigation.TradeNavigator;

class MarginTipClickListener implements View.OnClickListener {
	final HoldMoneyAdapter adapter;

	MarginTipClickListener(final HoldMoneyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		TradeNavigator.navigate(adapter.context, "1-21-6");
	}
}
