package com.wellebex.hybrid;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of the main screen: it owns the progress dialog that the main screen's views show while their data loads.
 */
public class BaseActivity extends Activity {

	protected ProgressDialog progressDialog;

	public void showProgressDialog() {
		if (isFinishing()) {
			return;
		}
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("请稍候...");
			progressDialog.setCancelable(true);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		dismissProgressDialog();
		super.onDestroy();
	}
}
