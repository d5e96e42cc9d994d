/*
 * Dialog button handler that closes the dialog whose button was pressed and leaves the settings
 * screen open behind it.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final SettingSystemActivity activity;

	DismissDialogListener(SettingSystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
