package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;

/**
 * The money ETF subscription form: code, account and the money subscribed.
 */
public class ETFMoneyshengouView extends HsTradeNormalEntrustView {

	public ETFMoneyshengouView(Context context) {
		super(context);
	}

	public ETFMoneyshengouView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The money the order is for: the amount field, entered as money. */
	public String getEntrustBalance() {
		return getAmount();
	}
}
