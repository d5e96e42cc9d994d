package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ETF offer subscription (认购) form: code, account, amount or money; clearInput empties it.
 */
public class TradeETFrengouView extends TradeNormalEntrustView {

	public TradeETFrengouView(Context context) {
		super(context);
	}

	public TradeETFrengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The money the order is for: the amount field, entered as money. */
	public String getEntrustBalance() {
		return getAmount();
	}

	public void clearInput() {
		reset(true);
	}
}
