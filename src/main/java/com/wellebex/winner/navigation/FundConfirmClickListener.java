package com.wellebex.winner.navigation;

import android.app.Dialog;
import android.view.View;

class FundConfirmClickListener implements View.OnClickListener {
	final FundConfirmDialogRunnable outer;

	FundConfirmClickListener(FundConfirmDialogRunnable outer) {
		this.outer = outer;
	}

	/**
	 * The listener gets -1 as the button id. The shared fields are cleared even if the dialog was
	 * not showing; a showing dialog is dismissed after the listener runs.
	 */
	public void onClick(View view) {

		if (StringUtils.currentDialog != null && StringUtils.currentDialog.isShowing()) {
			Dialog dialog = StringUtils.currentDialog;
			if (outer.listener != null) {
				outer.listener.onClick(StringUtils.currentDialog, -1);
			}
			dialog.dismiss();
		}

		StringUtils.currentDialog = null;
		StringUtils.currentDialogContext = null;
	}
}
