/*
 * Dialog handler for the Shuhui screen that only closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class ShuhuiDismissListener implements DialogInterface.OnClickListener {
	final OtcShuhuiActivity activity;

	ShuhuiDismissListener(OtcShuhuiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
