/*
 * Opens the dialog with id resetDialogId and returns true to consume the click. No data is reset
 * in this class.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

/**
 * "Reset data" asks first (the reset confirmation dialog).
 */
class ResetDataClickListener implements Preference.OnPreferenceClickListener {
	final UserSetActivity activity;

	ResetDataClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.showDialog(activity.resetDialogId);
		return true;
	}
}
