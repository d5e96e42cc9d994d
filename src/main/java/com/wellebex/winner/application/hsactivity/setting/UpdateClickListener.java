/*
 * Handles a click on the update preference. It logs a TCAgent event when talkingDataEnable is "1",
 * then runs activity.checkUpdate() and reports the click as handled.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

import com.tendcloud.tenddata.TCAgent;

class UpdateClickListener implements OnPreferenceClickListener {
	final UserSetActivity activity;

	UpdateClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (activity.talkingDataEnable.equals("1")) {
			TCAgent
					.onEvent(activity, "100000", "软件升级");
		}
		activity.checkUpdate();
		return true;
	}
}
