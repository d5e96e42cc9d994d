package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceInfoListener;

/** A price level of the stock layout's five-price page changed: shows the tick page, fetched anew. */
class ColligatePriceListener implements PriceInfoListener {
	final ColligateActivity activity;

	ColligatePriceListener(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPriceInfoChanged(String key, int value) {
		activity.viewAnimator.setDisplayedChild(1);
		activity.requestDetailData();
	}
}
