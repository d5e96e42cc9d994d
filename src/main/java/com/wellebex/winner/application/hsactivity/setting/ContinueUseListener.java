package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

/**
 * "Keep using" on the optional upgrade dialog: the dialog closes and nothing is downloaded.
 */
class ContinueUseListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;

	ContinueUseListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
