/*
 * Alert button handler that HKStockSellPage passes with its entrust result; a click calls
 * onPageShown, then requestAccountInfo.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.DialogInterface;

class StockSellClickListener implements DialogInterface.OnClickListener {
	final HKStockSellPage page;

	StockSellClickListener(HKStockSellPage sellPage) {
		page = sellPage;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		this.page.onPageShown();
		this.page.requestAccountInfo();
	}
}
