package com.cairh.app.sjkh;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the account-opening SDK's screen (com.cairh.app.sjkh.MainActivity; a video-witness
 * account-opening service, not rebuilt): a plain screen saying that the service is not available
 * here, with the phone number the app handed over.
 */
public class MainActivity extends Activity {

	/** Told the user name and password of an account opened on the screen. */
	public interface OnCRHBaseEventListener {
		void saveUser(String userName, String passWord);
	}

	static OnCRHBaseEventListener eventListener;

	public static void setOnCRHBaseEventListener(OnCRHBaseEventListener listener) {
		eventListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String mobileNo = getIntent().getStringExtra("mobileNo");
		TextView text = new TextView(this);
		text.setGravity(Gravity.CENTER);
		text.setPadding(32, 32, 32, 32);
		text.setText("在线开户服务在此不可用"
				+ (mobileNo == null || mobileNo.length() == 0 ? "" : "\n手机号: " + mobileNo));
		setContentView(text);
	}
}
