package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.model.StockInfo;

/**
 * Hears an option contract chosen from a list.
 */
public interface OnOptionSelectedListener {
	void onOptionSelected(StockInfo optionStock);
}
