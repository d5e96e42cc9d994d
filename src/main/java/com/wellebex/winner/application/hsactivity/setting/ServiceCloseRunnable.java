package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

/**
 * Ends the "closing" state of the message service entry: it can be used again and drops the
 * closing summary.
 */
class ServiceCloseRunnable implements Runnable {
	final UserSetActivity activity;

	ServiceCloseRunnable(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Preference preference = activity.findPreference("disable_message_service");
		if (preference != null) {
			preference.setEnabled(true);
			preference.setSummary(null);
		}
	}
}
