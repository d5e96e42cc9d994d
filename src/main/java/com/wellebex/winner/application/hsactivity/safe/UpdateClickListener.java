/*
 * Starts a signature update when the update button is clicked. On Wi-Fi it runs at once, and on
 * any other network an alert asks first; UpdateConfirmListener repeats the same two steps on OK.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.app.AlertDialog;
import android.view.View;

import com.security.scan.engine.UpdateChecker;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.navigation.StringUtils;

class UpdateClickListener implements View.OnClickListener {

	final SafeUpdaterActivity activity;

	UpdateClickListener(SafeUpdaterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (StringUtils.isWifiConnected(activity)) {
			UpdateChecker.update(activity, activity.updateListener);
			// Clearing the cached latest version marks it stale until the next check reports
			// again.
			SafeUpdaterActivity.latestVersion = null;
		} else {
			new AlertDialog.Builder(activity)
					.setTitle(R.string.dialog_title_waring_defalut)
					.setMessage("当前网络连接非wifi,升级将带来流量消耗,是否继续?")
					.setPositiveButton(android.R.string.ok,
							new UpdateConfirmListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		}
	}

}
