/*
 * Clear callback for the sell entry page: when a clear event fires, onClear calls clearStock with
 * true on the page it holds.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.helper.ClearListener;

class EntrustSellRefreshListener implements ClearListener {
	final TradeStockEntrustSellPage page;

	EntrustSellRefreshListener(final TradeStockEntrustSellPage page) {
		this.page = page;
	}

	@Override
	public void onClear() {
		page.clearStock(true);
	}
}
