/*
 * Alert button handler for the buy page; a click calls onPageShown and then requestAccountInfo on
 * that page.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.DialogInterface;

class StockBuyClickListener implements DialogInterface.OnClickListener {
	final HKStockBuyPage page;

	StockBuyClickListener(HKStockBuyPage buyPage) {
		page = buyPage;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		this.page.onPageShown();
		this.page.requestAccountInfo();
	}
}
