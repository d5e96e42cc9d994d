package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A six-field row that names the direction (entrust_bs 1 buy, 2 sell).
 */
public class SixInfoViewBsName extends SixTradeView {

	public SixInfoViewBsName(Context context) {
		super(context);
	}

	@Override
	protected String formatValue(String column, String value) {
		return SixInfoButtonViewBsName.bsName(column, super.formatValue(column, value));
	}
}
