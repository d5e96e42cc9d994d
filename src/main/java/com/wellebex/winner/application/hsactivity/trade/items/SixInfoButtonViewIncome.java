package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A six-field row with a button, whose income columns are coloured by sign.
 */
public class SixInfoButtonViewIncome extends SixTradeButtonView {

	public SixInfoButtonViewIncome(Context context) {
		super(context);
		incomeColored = true;
	}
}
