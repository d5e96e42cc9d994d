package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceInfoListener;

/** A price level of the option layout's five-price page changed: asks for a fresh quote. */
class OptionPriceListener implements PriceInfoListener {
	final ColligateActivity activity;

	OptionPriceListener(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPriceInfoChanged(String key, int value) {
		activity.sendQuoteRequest();
	}
}
