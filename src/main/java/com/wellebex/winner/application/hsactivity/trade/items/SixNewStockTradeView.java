package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A new-stock (IPO) record row of the new-stock lists.
 */
public class SixNewStockTradeView extends SixTradeView {

	public SixNewStockTradeView(Context context) {
		super(context);
	}
}
