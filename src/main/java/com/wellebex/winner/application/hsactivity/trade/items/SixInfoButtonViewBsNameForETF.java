package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * The ETF order row: entrust_bs names the subscription (申购) or redemption (赎回) as ETF orders use
 * them.
 */
public class SixInfoButtonViewBsNameForETF extends SixInfoButtonViewBsName {

	public SixInfoButtonViewBsNameForETF(Context context) {
		super(context);
	}

	@Override
	protected String formatValue(String column, String value) {
		if ("entrust_bs".equals(column)) {
			if ("1".equals(value)) {
				return "申购";
			}
			if ("2".equals(value)) {
				return "赎回";
			}
		}
		return super.formatValue(column, value);
	}
}
