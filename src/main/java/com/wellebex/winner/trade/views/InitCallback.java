/*
 * When the session finishes initialising, loads the entrust view's initial data once; pendingQuery
 * is set first so later callbacks skip the load.
 */
package com.wellebex.winner.trade.views;

import com.wellebex.winner.navigation.SessionCallback;

class InitCallback implements SessionCallback {

	final HsTradeNormalEntrustView owner;

	InitCallback( HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	@Override
	public void onInitDone() {
		if (!owner.pendingQuery) {
			owner.pendingQuery = true;
			owner.loadInitialData();
		}
	}
}
