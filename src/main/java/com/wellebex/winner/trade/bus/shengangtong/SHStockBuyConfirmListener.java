/*
 * Dialog click handler that, on any button, re-shows the buy page's stock info and then
 * re-requests its account information.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.content.DialogInterface;

class SHStockBuyConfirmListener implements DialogInterface.OnClickListener {

	final SHStockBuyPage page;

	SHStockBuyConfirmListener(SHStockBuyPage page) {
		this.page = page;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		page.onPageShown();
		page.requestAccountInfo();
	}
}
