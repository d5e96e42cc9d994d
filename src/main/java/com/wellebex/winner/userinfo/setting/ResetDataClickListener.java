/*
 * Click handler for the reset warning's OK button; it runs the settings screen's full data reset
 * in doReset.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

class ResetDataClickListener implements View.OnClickListener {
	final SettingSystemActivity activity;

	ResetDataClickListener(SettingSystemActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.doReset();
	}
}
