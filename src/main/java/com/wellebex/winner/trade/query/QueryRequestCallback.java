package com.wellebex.winner.trade.query;

/**
 * Asked to send a page's query request.
 */
public interface QueryRequestCallback {
	void onRequest();
}
