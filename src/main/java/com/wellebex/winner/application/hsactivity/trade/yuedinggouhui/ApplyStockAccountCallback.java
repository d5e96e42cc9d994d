/*
 * Waits for stock accounts to finish loading and then rebuilds the apply screen's account spinner,
 * at most once per activity.
 */
package com.wellebex.winner.application.hsactivity.trade.yuedinggouhui;

import com.wellebex.winner.navigation.SessionCallback;

class ApplyStockAccountCallback implements SessionCallback {
	final InitApplyActivity activity;


	ApplyStockAccountCallback(InitApplyActivity applyActivity) {
		activity = applyActivity;
	}

	@Override
	public void onLoaded() {
		// Later load notifications are ignored because stockAccountLoaded is never cleared.
		if (!activity.stockAccountLoaded) {
			activity.stockAccountLoaded = true;
			activity.initStockAccountSpinner();
		}
	}
}
