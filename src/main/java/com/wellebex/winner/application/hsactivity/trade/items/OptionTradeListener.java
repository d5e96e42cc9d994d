package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.model.StockInfo;

/**
 * Hears the trade button of an option row.
 */
public interface OptionTradeListener {
	void onTradeClick(StockInfo stock);
}
