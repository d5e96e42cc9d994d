package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;


/**
 * The ETF cash offer subscription (现金认购) form: code, account and the units subscribed.
 */
public class TradeETFxianjinrengouView extends TradeNormalEntrustView {

	public TradeETFxianjinrengouView(Context context) {
		super(context);
	}

	public TradeETFxianjinrengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
