package com.wellebex.winner.application.hsactivity.trade.base.helper;

/**
 * Asked to clear an order form once the order is sent.
 */
public interface ClearListener {
	void onClear();
}
