package com.wellebex.winner.application.hsactivity.trade.base.listener;

/**
 * Asked to refresh what a trade screen shows after an order.
 */
public interface RefreshListener {
	void onRefresh();
}
