package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.application.hsactivity.trade.base.items.PriceInfoListener;
import com.wellebex.winner.navigation.ActivityNavigator;

/** A price level of the five-price page picked: opens the stock's tick detail screen. */
class FivePriceClickListener implements PriceInfoListener {
	final ColligateActivity activity;

	FivePriceClickListener(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPriceInfoChanged(String key, int value) {
		ActivityNavigator.openTickDetail(activity, activity.currentStock);
	}
}
