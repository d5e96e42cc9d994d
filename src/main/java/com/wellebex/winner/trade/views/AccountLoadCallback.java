package com.wellebex.winner.trade.views;

import com.wellebex.winner.navigation.SessionCallback;

/**
 * The accounts have come: the form's account spinner is filled and enabled, on the form's thread.
 */
class AccountLoadCallback implements SessionCallback {

	final HsTradeNormalEntrustView owner;

	AccountLoadCallback(HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	@Override
	public void onLoaded() {
		owner.post(new Runnable() {
			@Override
			public void run() {
				owner.initAccountSpinner();
			}
		});
	}
}
