/*
 * Shows a traffic dialog. The session count comes from NetworkSender, the total adds it to the
 * stored flow_history, and the reset time is added when one was saved.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.app.AlertDialog;
import android.preference.Preference;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.NetworkSender;

/**
 * "Traffic": shows this session's traffic and the total since the last reset, in KB.
 */
class QueryFluxClickListener implements Preference.OnPreferenceClickListener {
	final UserSetActivity activity;

	QueryFluxClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		long session = NetworkSender.getTotalFlow();
		long history = AppCore.getInstance().getPreferences().getLong("flow_history") + session;
		String since = AppCore.getInstance().getPreferences().getString("flow_reset_time");
		// Byte counts are divided as longs, so 1,500 bytes shows as 1KB and anything under 1,024
		// shows as 0KB.
		new AlertDialog.Builder(activity).setTitle("流量查询")
				.setMessage("本次流量: " + session / 1024 + "KB\n累计流量: " + history / 1024 + "KB"
						+ (since == null || since.length() == 0 ? "" : "\n上次重置: " + since))
				.setPositiveButton(android.R.string.ok, null).show();
		return true;
	}
}
