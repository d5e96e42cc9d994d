package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;


/**
 * The ETF subscription (申购) form: code, account and the amount subscribed.
 */
public class TradeETFshengouView extends TradeNormalEntrustView {

	public TradeETFshengouView(Context context) {
		super(context);
	}

	public TradeETFshengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The money the order is for: the amount field, entered as money. */
	public String getEntrustBalance() {
		return getAmount();
	}
}
