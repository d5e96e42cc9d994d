package com.wellebex.winner.application.items;

import com.wellebex.winner.network.TradeRequests;

/**
 * A code search in flight: the text searched. While one is in flight the history is not asked
 * for; ResponseHandler ends it when the reply comes.
 */
class StockSearchTask {
	/** Search kind of the code search: stocks whose code or initials start with the text. */
	static final int SEARCH_STOCKS = 4;

	final MySoftKeyBoard keyboard;
	final String text;

	StockSearchTask(MySoftKeyBoard keyboard, String text) {
		this.keyboard = keyboard;
		this.text = text;
	}

	void start() {
		TradeRequests.sendLimitedQuery(keyboard.responseHandler, SEARCH_STOCKS, text);
	}
}
