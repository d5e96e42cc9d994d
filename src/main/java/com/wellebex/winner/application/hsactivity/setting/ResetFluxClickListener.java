package com.wellebex.winner.application.hsactivity.setting;

import android.preference.Preference;
import android.widget.Toast;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.NetworkSender;

/**
 * "Reset traffic": the traffic counters and the stored total go back to zero, with the time of
 * the reset.
 */
class ResetFluxClickListener implements Preference.OnPreferenceClickListener {
	final UserSetActivity activity;

	ResetFluxClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		NetworkSender.resetFlowStatistics();
		AppCore.getInstance().getPreferences().putString("flow_history", "0");
		AppCore.getInstance().getPreferences().putString("flow_reset_time", StringUtils.getCurrentTime());
		Toast.makeText(activity.getApplicationContext(), "流量重置成功", Toast.LENGTH_SHORT).show();
		return true;
	}
}
