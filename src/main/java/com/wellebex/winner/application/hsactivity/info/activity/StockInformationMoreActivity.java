/*
 * Titles the screen with the stock's name and asks for that stock's news by its code, passing 0
 * and PAGE_SIZE; without a stock it falls back to the parent's request.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequests;

/**
 * All news of one stock (1-92, the intent's "stock_key"), in the list form of
 * InfoServiceListActivity.
 */
public class StockInformationMoreActivity extends InfoServiceListActivity {

	@Override
	public CharSequence getCustomeTitle() {
		StockInfo stock = (StockInfo) getIntent().getSerializableExtra("stock_key");
		return stock == null ? "个股资讯" : stock.getStockName() + " 资讯";
	}

	@Override
	protected void requestItems() {
		StockInfo stock = (StockInfo) getIntent().getSerializableExtra("stock_key");
		// Without a stock the parent's category request runs instead, so the screen still fills
		// its list.
		if (stock == null) {
			super.requestItems();
		} else {
			TradeRequests.requestInfoByCode(stock.getCode(), 0, (short) PAGE_SIZE, replyHandler);
		}
	}
}
