package com.wellebex.winner.cache;

import com.wellebex.winner.trade2.TradeNavigator;

/**
 * The trade module, which keeps the trade home view it made.
 */
public class ViewCache {

	public static TradeNavigator getInstance() {
		return TradeNavigator.getInstance();
	}
}
