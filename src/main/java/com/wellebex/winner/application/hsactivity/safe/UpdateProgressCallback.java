package com.wellebex.winner.application.hsactivity.safe;

import com.d.a.a.ad;
import com.d.a.a.ae;
import com.d.a.a.af;
import com.d.a.a.s;

class UpdateProgressCallback implements ae {

	final SafeUpdaterActivity activity;

	UpdateProgressCallback(SafeUpdaterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		// Disabled here and never re-enabled in this class. b() changes only the text.
		activity.updateButton.setText("升级中...");
		activity.updateButton.setEnabled(false);
	}

	@Override
	public void a(ad error) {
		// nop
	}

	@Override
	public void a(af result) {
		// After a result, s.a runs again with updateCallback.
		s.a(activity, activity.updateCallback);
	}

	@Override
	public void b() {
		activity.updateButton.setText("升级完成");
	}

	@Override
	public void c() {
		// nop
	}

}
