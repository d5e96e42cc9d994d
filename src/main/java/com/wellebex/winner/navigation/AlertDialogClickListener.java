/*
 * Handles the OK button for AlertDialogRunnable's dialog by clearing the shared
 * StringUtils.currentDialog and currentDialogContext, so the next alert for any context can show.
 */
package com.wellebex.winner.navigation;

import android.content.DialogInterface;

class AlertDialogClickListener implements DialogInterface.OnClickListener {
	final AlertDialogRunnable outer;

	AlertDialogClickListener(AlertDialogRunnable outer) {
		this.outer = outer;
	}

	public void onClick(DialogInterface dialog, int which) {

		StringUtils.currentDialog = null;

		if (StringUtils.currentDialog != null && StringUtils.currentDialog.isShowing()) {
			StringUtils.currentDialog.dismiss();
		}

		StringUtils.currentDialog = null;
		StringUtils.currentDialogContext = null;
	}
}
