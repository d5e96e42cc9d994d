package com.wellebex.winner.application.hsactivity.info.activity;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.network.TradeRequests;

/**
 * A stock's F10 (1-6-5): the company's information, asked for by the intent's "stock_key", shown
 * as DisplayContent shows a piece of news.
 */
public class NewF10QuoteActivity extends DisplayContent {

	@Override
	public CharSequence getCustomeTitle() {
		StockInfo stock = (StockInfo) getIntent().getSerializableExtra("stock_key");
		return stock == null ? "F10" : stock.getStockName() + " F10";
	}

	@Override
	protected void requestContent() {
		StockInfo stock = (StockInfo) getIntent().getSerializableExtra("stock_key");
		TradeRequests.requestInfoContent(replyHandler, stock == null ? null : stock.getCode());
	}
}
