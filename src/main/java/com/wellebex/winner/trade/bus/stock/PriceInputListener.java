/*
 * Writes a price change into the page's entrust view as the latest price, but only while a stock
 * is selected and the text parses as a number.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceInfoListener;
import com.wellebex.winner.model.StockInfo;

class PriceInputListener implements PriceInfoListener {

	final AbstractTradeStockEntrustPage page;

	PriceInputListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public void onPriceInfoChanged(String price, int payload) {
		StockInfo stock = page.stock;

		if (stock != null) {
			try {
				// The parse only checks the text, which is passed on unchanged.
				Double.parseDouble(price);
				page.entrustView.setLatestPrice(price);
			} catch (Exception e) {
				// 非数字价格不处理
			}
		}
	}
}
