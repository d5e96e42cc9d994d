/*
 * Dialog handler for the Shengou screen that only closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class ShengouDismissListener implements DialogInterface.OnClickListener {
	final OtcShengouActivity activity;

	ShengouDismissListener(OtcShengouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
