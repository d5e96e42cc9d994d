/*
 * Handles OK for AlertDialogWithListenerRunnable. It clears the shared dialog fields before
 * calling the caller's optional listener, so that listener can post a new alert without the guard
 * stopping it.
 */
package com.wellebex.winner.navigation;

import android.content.DialogInterface;

class AlertDialogWithListenerClickListener implements DialogInterface.OnClickListener {
	final AlertDialogWithListenerRunnable outer;

	AlertDialogWithListenerClickListener(AlertDialogWithListenerRunnable outer) {
		this.outer = outer;
	}

	public void onClick(DialogInterface dialog, int which) {

		StringUtils.currentDialog = null;

		if (StringUtils.currentDialog != null
				&& StringUtils.currentDialog.isShowing()) {
			StringUtils.currentDialog.dismiss();
		}

		StringUtils.currentDialog = null;
		StringUtils.currentDialogContext = null;

		if (outer.listener != null) {
			outer.listener.onClick(dialog, which);
		}
	}
}
