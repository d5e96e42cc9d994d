package com.wellebex.winner.application.hsactivity.safe;

import com.security.scan.engine.ScanError;
import com.security.scan.engine.ScanResult;
import com.security.scan.engine.UpdateChecker;
import com.security.scan.engine.UpdateListener;

class UpdateProgressCallback implements UpdateListener {

	final SafeUpdaterActivity activity;

	UpdateProgressCallback(SafeUpdaterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdateStart() {
		// Disabled here and never re-enabled in this class. onUpdated() changes only the text.
		activity.updateButton.setText("升级中...");
		activity.updateButton.setEnabled(false);
	}

	@Override
	public void onError(ScanError error) {
		// nop
	}

	@Override
	public void onFinish(ScanResult result) {
		// After a result, UpdateChecker.check runs again with updateCallback.
		UpdateChecker.check(activity, activity.updateCallback);
	}

	@Override
	public void onUpdated() {
		activity.updateButton.setText("升级完成");
	}

	@Override
	public void c() {
		// nop
	}

}
