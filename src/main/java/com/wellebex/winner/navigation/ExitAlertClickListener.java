/*
 * Handles OK for ExitAlertRunnable. It clears the shared dialog fields, then finishes the
 * runnable's context, which must be an Activity or the cast throws ClassCastException.
 */
package com.wellebex.winner.navigation;

import android.app.Activity;
import android.content.DialogInterface;

class ExitAlertClickListener implements DialogInterface.OnClickListener {
	final ExitAlertRunnable outer;

	ExitAlertClickListener(ExitAlertRunnable outer) {
		this.outer = outer;
	}

	public void onClick(DialogInterface dialog, int which) {

		StringUtils.currentDialog = null;

		if (StringUtils.currentDialog != null && StringUtils.currentDialog.isShowing()) {
			StringUtils.currentDialog.dismiss();
		}

		StringUtils.currentDialog = null;
		StringUtils.currentDialogContext = null;

		((Activity)outer.context).finish();
	}
}
