/*
 * Asks the activity for its managed dialog 3 on click. It returns true so the preference itself
 * does nothing more.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

/**
 * "Text size": opens the text size dialog (id 3).
 */
class TextSizeClickListener implements Preference.OnPreferenceClickListener {
	final UserSetActivity activity;

	TextSizeClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.showDialog(3);
		return true;
	}
}
