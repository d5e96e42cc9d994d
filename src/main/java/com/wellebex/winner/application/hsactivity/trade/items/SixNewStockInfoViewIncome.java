package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A new-stock (IPO) record row, income coloured by sign.
 */
public class SixNewStockInfoViewIncome extends SixNewStockTradeView {

	public SixNewStockInfoViewIncome(Context context) {
		super(context);
		incomeColored = true;
	}
}
