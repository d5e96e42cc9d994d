package com.wellebex.winner.application.hsactivity.base.activity;

import com.wellebex.sdk.model.StockItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The stocks of the page a list screen shows, kept for the screens opened from it.
 */
public class DataHelper {

	private final List<StockItem> stocks = new ArrayList<StockItem>();

	public void setStocks(List<StockItem> items) {
		stocks.clear();
		if (items != null) {
			stocks.addAll(items);
		}
	}

	public List<StockItem> getStocks() {
		return stocks;
	}
}
