package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

/**
 * The ETF redemption (赎回) form: code, account and the units redeemed.
 */
public class TradeETFshuhuiView extends HsTradeNormalEntrustView {

	public TradeETFshuhuiView(Context context) {
		super(context);
	}

	public TradeETFshuhuiView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
