package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.application.hsactivity.base.cache.ActivityCacheManager;
import com.wellebex.winner.navigation.StringUtils;

/**
 * The trade lock time, typed in minutes, is stored in seconds and the lock timer restarts with
 * it; a value that is not a whole positive number is refused.
 */
class TradeLockTimeChangeListener implements Preference.OnPreferenceChangeListener {
	final UserSetActivity activity;

	TradeLockTimeChangeListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		int minutes;
		try {
			minutes = Integer.parseInt(String.valueOf(newValue).trim());
		} catch (NumberFormatException e) {
			minutes = 0;
		}
		if (minutes <= 0) {
			StringUtils.showToast("请输入正确的时间");
			return false;
		}
		AppCore.getInstance().getConfigManager().setConfig("trade_timeinterval", String.valueOf(minutes * 60));
		ActivityCacheManager.getInstance().refresh();
		return true;
	}
}
