/*
 * Dialog button listener that closes the screen: a click calls finish() on the activity held by
 * the given MasterSlaveCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

class FinishActivityListener implements
		android.content.DialogInterface.OnClickListener {

	final MasterSlaveCallback activity;

	FinishActivityListener(MasterSlaveCallback activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.activity.finish();
	}

}
