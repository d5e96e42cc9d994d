package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

/**
 * The reset confirmation: OK resets the data; either button closes the dialog.
 */
class ResetDataDialogListener implements DialogInterface.OnClickListener {
	final UserSetActivity activity;

	ResetDataDialogListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.resetData();
		}
	}
}
