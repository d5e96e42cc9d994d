package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A six-field row with a button that names the direction (entrust_bs 1 buy, 2 sell): the order
 * rows of the withdraw lists.
 */
public class SixInfoButtonViewBsName extends SixTradeButtonView {

	public SixInfoButtonViewBsName(Context context) {
		super(context);
	}

	static String bsName(String column, String value) {
		if ("entrust_bs".equals(column)) {
			if ("1".equals(value)) {
				return "买入";
			}
			if ("2".equals(value)) {
				return "卖出";
			}
		}
		return value;
	}

	@Override
	protected String formatValue(String column, String value) {
		return bsName(column, super.formatValue(column, value));
	}
}
