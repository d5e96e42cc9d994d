/*
 * Opens the evaluation feedback web page when its preference is clicked. The URL comes from the
 * config key web_evaluation_url and is passed with a title to the page mapped to "1-90". With no
 * URL, a toast reports that the address is not configured.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.ActivityNavigator;
import com.wellebex.winner.navigation.StringUtils;

class EvaluationClickListener implements OnPreferenceClickListener {
	final UserSetActivity activity;

	EvaluationClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent();
		String evaluationUrl = AppCore.getInstance().getConfigManager().getString(
				"web_evaluation_url");
		if (evaluationUrl != null) {
			intent.putExtra("key_url", evaluationUrl);
			intent.putExtra("activity_title_key", "评价反馈");
			ActivityNavigator.navigateWithIntent(
                    activity, "1-90", intent);
		} else {
			StringUtils.showToast("评价反馈地址未配置！");
		}
		// The click counts as handled whether or not a URL was found.
		return true;
	}
}
