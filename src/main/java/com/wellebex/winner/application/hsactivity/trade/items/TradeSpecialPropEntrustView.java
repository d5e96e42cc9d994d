package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An order form whose kind (entrust_prop) the screen sets, such as the new third board's intent
 * orders ("a"); the market type names the board the order goes to.
 */
public class TradeSpecialPropEntrustView extends TradeNormalEntrustView {

	private String entrustProp;
	private String marketType;

	public TradeSpecialPropEntrustView(Context context) {
		super(context);
	}

	public TradeSpecialPropEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEntrustProp(String entrustProp) {
		this.entrustProp = entrustProp;
	}

	@Override
	public String getEntrustProp() {
		return entrustProp != null ? entrustProp : super.getEntrustProp();
	}

	public void setMarketType(String marketType) {
		this.marketType = marketType;
		setExchangeType(marketType);
	}

	public String getMarketType() {
		return marketType;
	}
}
