/*
 * Receives signature-check results for a SafeUpdaterActivity and publishes them through its static
 * version fields. A non-null current version is also written to the codes view, while a latest
 * version is always stored and triggers refreshView().
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.widget.Toast;

import com.security.scan.engine.ScanError;
import com.security.scan.engine.SignatureVersion;
import com.security.scan.engine.UpdateCheckListener;

class UpdateCheckCallback implements UpdateCheckListener {

	final SafeUpdaterActivity activity;

	UpdateCheckCallback(SafeUpdaterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckStart() {
		// nop
	}

	@Override
	public void onError(ScanError error) {
		// Only ScanError.ERR_UNKNOWN gets a toast. Other errors pass silently.
		if (error == ScanError.ERR_UNKNOWN) {
			Toast.makeText(activity, "检查更新出错.", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCurrentVersion(SignatureVersion version) {
		if (version != null) {
			SafeUpdaterActivity.currentVersion = version;
			activity.codesView.setText("当前特征库版本号:" + version.getName());
		}
	}

	@Override
	public void onLatestVersion(SignatureVersion version) {
		// Stored even when null, so refreshView() must cope with a missing latest version.
		SafeUpdaterActivity.latestVersion = version;
		activity.refreshView();
	}

}
