/*
 * Refresh helper for the sell entry page: each refresh ignores the page count it is given, asks
 * the page to request account info again and turns on its progress indicator.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;

import com.wellebex.winner.application.hsactivity.trade.base.helper.PageRefreshHelper;

class EntrustSellRefresher extends PageRefreshHelper {
	final TradeStockEntrustSellPage page;

	EntrustSellRefresher(final TradeStockEntrustSellPage page, final Context context) {
		super(context);

		this.page = page;
	}

	@Override
	protected void onRefresh(int nPageCount) {
		page.requestAccountInfo();
		page.setProgressVisible(true);
	}
}
