/*
 * Tip-logo click handler shared by every row: a click on a view with id tip_logo opens the
 * adapter's tip dialog.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

import com.wellebex.stockwinner.dhzq.R;

class TipLogoClickListener implements View.OnClickListener {
	final HoldMoneyAdapter adapter;

	TipLogoClickListener(final HoldMoneyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tip_logo) {
			adapter.showTipDialog();
		}
	}
}
