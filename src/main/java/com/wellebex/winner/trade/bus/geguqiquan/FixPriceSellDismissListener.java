/*
 * Closes the sell page's quote dialog on click, and only when that dialog exists and is currently
 * showing.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.view.View;

class FixPriceSellDismissListener implements View.OnClickListener {
	FixPriceSellDismissListener(NeeqNewthridmarketFixPriceSellPage page) {
		this.page = page;
	}

	final NeeqNewthridmarketFixPriceSellPage page;

	@Override
	public void onClick(View v) {
		if (page.quoteDialog != null && page.quoteDialog.isShowing()) {
			page.quoteDialog.dismiss();

		}
	}
}
