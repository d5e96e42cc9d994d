package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.AppCore;

/**
 * After a reset the app must start again: OK quits it.
 */
class ResetRestartListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;

	ResetRestartListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppCore.getInstance().exitApp();
	}
}
