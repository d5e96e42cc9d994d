package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * Hears a price chosen on the five-level view: the price's text, and 1 for a sell level, 2 for a
 * buy level.
 */
public interface PriceInfoListener {
	void onPriceInfoChanged(String price, int side);
}
