package com.wellebex.winner.application.items;

import com.wellebex.sdk.model.StockItem;

/**
 * One row of the keyboard's search list: the stock and its "code,name" text.
 */
class SearchItem {
	final MySoftKeyBoard keyboard;
	StockItem stock;
	String codeAndName;

	SearchItem(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}
}
