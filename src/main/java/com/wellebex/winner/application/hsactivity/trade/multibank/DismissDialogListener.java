/*
 * Dialog button listener tied to the multi-bank transfer activity; its click handler is empty, so
 * a click starts no further action.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final MultiBankMasterSlaveActivity activity;

	DismissDialogListener(MultiBankMasterSlaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
	}

}
