package com.wellebex.hybrid;

import android.app.Activity;

/**
 * Base of the main screen: the progress dialog that the main screen's views show while their data
 * loads is its loading dialog, dialog 0, which the screen builds in onCreateDialog (and shows
 * itself with showLoading).
 */
public class BaseActivity extends Activity {

	public void showProgressDialog() {
		if (!isFinishing()) {
			showDialog(0);
		}
	}

	public void dismissProgressDialog() {
		try {
			dismissDialog(0);
		} catch (IllegalArgumentException e) {
			// the loading dialog was never shown
		}
	}
}
