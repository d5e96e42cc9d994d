package com.wellebex.winner.trade.query;

/**
 * Asked by a query controller to send its query (again).
 */
public interface QueryCallback {
	void request();
}
