package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * A new third board order row.
 */
public class NewThridmarketTradeView extends SixTradeButtonView {

	public NewThridmarketTradeView(Context context) {
		super(context);
	}

	/**
	 * The transfer type of a record in the form the screens compare it with (trimmed, upper case:
	 * "6b " is "6B"); null stays null.
	 */
	public static String convertTransType(String type) {
		return type == null ? null : type.trim().toUpperCase(java.util.Locale.US);
	}
}
