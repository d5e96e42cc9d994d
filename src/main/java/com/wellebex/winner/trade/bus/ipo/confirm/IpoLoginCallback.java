/*
 * Session callback registered by the dialog's checkLogin. The first session-ready call sets loaded
 * and reruns checkLogin; later calls do nothing.
 */
package com.wellebex.winner.trade.bus.ipo.confirm;

import com.wellebex.winner.navigation.SessionCallback;

class IpoLoginCallback implements SessionCallback {
	final IpoConfirmDialog dialog;

	IpoLoginCallback(IpoConfirmDialog ipoConfirmDialog) {
		this.dialog = ipoConfirmDialog;
	}

	@Override
	public void onSessionReady() {
		if (!dialog.loaded) {
			dialog.loaded = true;
			this.dialog.checkLogin();
		}
	}
}
