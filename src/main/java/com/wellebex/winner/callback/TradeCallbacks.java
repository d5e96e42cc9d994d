package com.wellebex.winner.callback;

import com.wellebex.winner.trade2.TradeListener;

/**
 * The listener the host of the trade module registers (TradeNavigator.setListener), which the
 * trade pages tell when they refresh.
 */
public class TradeCallbacks {
	public static TradeListener listener;
}
