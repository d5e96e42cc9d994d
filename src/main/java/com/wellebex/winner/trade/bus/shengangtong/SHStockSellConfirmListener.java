/*
 * Dialog click handler that, on any button, re-shows the regular sell page's stock info and then
 * re-requests its account information.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.content.DialogInterface;

class SHStockSellConfirmListener implements DialogInterface.OnClickListener {

	final SHStockSellPage page;

	SHStockSellConfirmListener(SHStockSellPage page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		page.onPageShown();
		page.requestAccountInfo();
	}
}
