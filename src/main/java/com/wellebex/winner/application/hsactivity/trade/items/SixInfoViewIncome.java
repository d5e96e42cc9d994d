package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A six-field row whose income columns are coloured by sign.
 */
public class SixInfoViewIncome extends SixTradeView {

	public SixInfoViewIncome(Context context) {
		super(context);
		incomeColored = true;
	}
}
