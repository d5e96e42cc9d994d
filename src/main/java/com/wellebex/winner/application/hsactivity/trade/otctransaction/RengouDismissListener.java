/*
 * Dialog handler for the Rengou screen that closes the dialog without sending anything.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

class RengouDismissListener implements DialogInterface.OnClickListener {
	final OtcRengouActivity activity;

	RengouDismissListener(OtcRengouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
