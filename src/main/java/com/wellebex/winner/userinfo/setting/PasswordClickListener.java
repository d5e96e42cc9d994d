/*
 * Click handler that passes any click on its view to the password settings screen's navigateNext
 * step.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

class PasswordClickListener implements View.OnClickListener {
	final SettingPasswordActivity activity;

	PasswordClickListener(SettingPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.navigateNext();
	}
}
