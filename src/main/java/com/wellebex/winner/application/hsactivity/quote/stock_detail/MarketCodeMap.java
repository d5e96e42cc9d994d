/*
 * Maps four code strings to fixed int values on creation and keeps the StockDetailActivity it was
 * built for.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import java.util.HashMap;

class MarketCodeMap extends HashMap<String, Integer> {
	MarketCodeMap(StockDetailActivity activity) {
		super();
		this.activity = activity;
		put("1A0001", 0x1101);
		put("2A01", 0x1201);
		put("399006", 0x120D);
		put("399005", 0x1206);
	}

	final StockDetailActivity activity;
}
