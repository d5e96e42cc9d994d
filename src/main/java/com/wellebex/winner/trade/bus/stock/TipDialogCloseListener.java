/*
 * Close-button handler for the adapter's tip dialog; it dismisses the dialog only while the dialog
 * is showing.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

class TipDialogCloseListener implements View.OnClickListener {
	final HoldMoneyAdapter adapter;

	TipDialogCloseListener(final HoldMoneyAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (adapter.tipDialog.isShowing()) {
			adapter.tipDialog.dismiss();
		}
	}
}
