package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ETF redemption (赎回) form: code, account and the units redeemed.
 */
public class TradeETFshuhuiView extends TradeETFxianjinrengouView {

	public TradeETFshuhuiView(Context context) {
		super(context);
	}

	public TradeETFshuhuiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
