/*
 * Keyboard callback for the settings toolbar search: onPrepare passes the chosen stock and the
 * current activity to ActivityNavigator.openStockDde.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.Activity;

import com.wellebex.winner.model.StockInfo;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.trade2.TradeNoOpListener;

class SoftKeyBoardCallback extends TradeNoOpListener {
	final ToolbarClickListener toolbarClickListener;

	SoftKeyBoardCallback(ToolbarClickListener toolbarClickListener) {
		this.toolbarClickListener = toolbarClickListener;
	}

	/**
	 * Only this hook is overridden; every other callback keeps the TradeNoOpListener behaviour.
	 */
	@Override
	public void onPrepare(Activity activity, StockInfo stockInfo) {
		ActivityNavigator.openStockDde(activity,
				stockInfo);
	}
}
