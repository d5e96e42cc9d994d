/*
 * Dialog button handler, used by the notice shown after a reset, that asks the app core singleton
 * to exit the app.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.AppCore;

class LogoutDialogListener implements DialogInterface.OnClickListener {
	final SettingSystemActivity activity;

	LogoutDialogListener(SettingSystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AppCore.getInstance().exitApp();
	}
}
