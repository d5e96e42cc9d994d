package com.wellebex.winner.application.hsactivity.safe;

import android.widget.Toast;

import com.d.a.a.ad;
import com.d.a.a.q;
import com.d.a.a.r;

class UpdateCheckCallback implements q {

	final SafeUpdaterActivity activity;

	UpdateCheckCallback(SafeUpdaterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		// nop
	}

	@Override
	public void a(ad error) {
		// Only ad.ERR_UNKNOWN gets a toast. Other errors pass silently.
		if (error == ad.ERR_UNKNOWN) {
			Toast.makeText(activity, "检查更新出错.", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void a(r version) {
		// A null version keeps the stored current version and its label.
		if (version != null) {
			SafeUpdaterActivity.currentVersion = version;
			activity.codesView.setText("当前特征库版本号:" + version.a());
		}
	}

	@Override
	public void b(r version) {
		// Stored even when null, then the view is refreshed.
		SafeUpdaterActivity.latestVersion = version;
		activity.refreshView();
	}

}
