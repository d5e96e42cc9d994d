package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.model.StockInfo;

/**
 * Hears a stock chosen from a list, or a code chosen before its stock is known.
 */
public interface OnStockSelectedListener {
	void onStockSelected(StockInfo stock);

	void onCodeSelected(String code);
}
