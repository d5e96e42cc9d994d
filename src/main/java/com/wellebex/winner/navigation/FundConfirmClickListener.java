package com.wellebex.winner.navigation;

import android.view.View;

class FundConfirmClickListener implements View.OnClickListener {
	final FundConfirmDialogRunnable outer;

	FundConfirmClickListener(FundConfirmDialogRunnable outer) {
		this.outer = outer;
	}

	/**
	 * The listener gets -1 as the button id. The shared fields are cleared even if the dialog was
	 * not showing; dismissing is left to the listener.
	 */
	public void onClick(View view) {

		if (StringUtils.currentDialog != null && StringUtils.currentDialog.isShowing()) {
			if (outer.listener != null) {
				outer.listener.onClick(StringUtils.currentDialog, -1);
			}
		}

		StringUtils.currentDialog = null;
		StringUtils.currentDialogContext = null;
	}
}
