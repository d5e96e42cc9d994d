package com.wellebex.hybrid;

import android.app.Activity;

/**
 * Base of the main screen: the progress dialog that the main screen's views show while their data
 * loads is the screen's own loading dialog (showLoading / hideLoading, which the screen defines).
 */
public class BaseActivity extends Activity {

	public void showProgressDialog() {
		showLoading();
	}

	public void dismissProgressDialog() {
		hideLoading();
	}

	public void showLoading() {
	}

	public void hideLoading() {
	}
}
