/*
 * Closes the page's quote dialog on click, but only when that dialog exists and is showing;
 * otherwise the click does nothing.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.view.View;

class FixPriceBuyDismissListener implements View.OnClickListener {
	FixPriceBuyDismissListener(NeeqNewthridmarketFixPricePage page) {
		this.page = page;
	}

	final NeeqNewthridmarketFixPricePage page;

	@Override
	public void onClick(View v) {
		if (page.quoteDialog != null && page.quoteDialog.isShowing()) {
			page.quoteDialog.dismiss();

		}
	}
}
