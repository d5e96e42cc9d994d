/*
 * Closes a confirmation dialog together with the activity's progress dialog when the button it is
 * attached to is clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

class ConfirmDismissListener implements DialogInterface.OnClickListener {
	final NeeqNewthridmarketConfirmBuyActivity activity;

	ConfirmDismissListener(NeeqNewthridmarketConfirmBuyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {

		// The progress dialog is closed first, so no spinner stays on screen after the
		// confirmation dialog goes away.
		activity.dismissProgressDialog();
		arg0.dismiss();
	}

}
