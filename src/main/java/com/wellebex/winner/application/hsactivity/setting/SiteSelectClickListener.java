/*
 * Routes the "Site" preference click through ActivityNavigator with the route key "1-1". It
 * returns true so the preference consumes the click.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

import com.wellebex.winner.navigation.ActivityNavigator;

/**
 * "Site": opens the site selection screen (1-1).
 */
class SiteSelectClickListener implements Preference.OnPreferenceClickListener {
	final UserSetActivity activity;

	SiteSelectClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		ActivityNavigator.navigateTo(activity, "1-1");
		return true;
	}
}
