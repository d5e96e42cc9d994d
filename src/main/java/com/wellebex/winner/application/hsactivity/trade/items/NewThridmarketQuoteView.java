package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A new third board quote row (a reply row view): the quote record's fields, its transfer type
 * in the form the screens compare it with.
 */
public class NewThridmarketQuoteView extends SixTradeButtonView {

	public NewThridmarketQuoteView(Context context) {
		super(context);
	}

	@Override
	protected String formatValue(String column, String value) {
		return "trans_type".equals(column) ? NewThridmarketTradeView.convertTransType(value) : super.formatValue(column, value);
	}
}
