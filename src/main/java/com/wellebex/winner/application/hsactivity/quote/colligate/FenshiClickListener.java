package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.winner.navigation.ActivityNavigator;

/** The intraday chart tapped: opens the stock's detail screen with its full charts. */
class FenshiClickListener implements View.OnClickListener {
	final ColligateActivity activity;

	FenshiClickListener(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ActivityNavigator.openStockDetail(activity, activity.currentStock);
	}
}
