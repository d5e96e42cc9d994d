/*
 * Click listener whose onClick does nothing; HoldMoneyAdapter keeps one as its
 * headerClickListener.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
	final HoldMoneyAdapter adapter;

	EmptyClickListener(final HoldMoneyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
