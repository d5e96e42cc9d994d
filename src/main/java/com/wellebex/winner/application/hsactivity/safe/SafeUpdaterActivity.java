/*
 * Shows the installed and latest signature versions and offers an upgrade when a newer one exists.
 * The two versions are static, so they outlive this activity and are shared by its instances.
 * onResume runs UpdateChecker.check until both are known, and after that only redraws from them
 * through refreshView.
 */
package com.wellebex.winner.application.hsactivity.safe;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.security.scan.engine.SignatureVersion;
import com.security.scan.engine.UpdateCheckListener;
import com.security.scan.engine.UpdateChecker;
import com.security.scan.engine.UpdateListener;

public class SafeUpdaterActivity extends AbstractActivity {
	Button updateButton;
	TextView codesView;
	private TextView tipsView;
	private View.OnClickListener clickListener = new UpdateClickListener(this);

	/**
	 * refreshView draws nothing while currentVersion is null, and offers the upgrade only when
	 * latestVersion is known as well.
	 */
	static SignatureVersion currentVersion;
	static SignatureVersion latestVersion;
	UpdateCheckListener updateCallback = new UpdateCheckCallback(this);
	UpdateListener updateListener = new UpdateProgressCallback(this);

	final void refreshView() {
		// The upgrade button appears only when the latest code is higher; nothing is drawn until
		// currentVersion is known.
		if (currentVersion == null) {
			return;
		}
		// Versions are compared by code. For example, current 5 and latest 7 enable the upgrade
		// button, while equal codes hide it and show only the current name.
		if (latestVersion != null && latestVersion.code > currentVersion.code) {
			updateButton.setEnabled(true);
			updateButton.setText("升级");
			updateButton.setVisibility(View.VISIBLE);
			tipsView.setText("检测到新的安全特征码，是否需要升级?");
			codesView.setText("当前特征库版本号:" + currentVersion.getName() + "\n" + "最新特征库版本号:" + latestVersion.getName());
		} else {
			updateButton.setVisibility(View.GONE);
			tipsView.setText("您的特征码无需升级");
			codesView.setText("当前特征库版本号:" + currentVersion.getName());
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return this.getActivityStruct().getTitle();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.safe_updater_activity);
		tipsView = (TextView) findViewById(R.id.safe_update_tips);
		codesView = (TextView) findViewById(R.id.safe_update_codes);
		updateButton = (Button) findViewById(R.id.safe_update);
		updateButton.setOnClickListener(clickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If either version is missing, a new check runs, and its result arrives through
		// updateCallback.
		if (latestVersion == null || currentVersion == null) {
			UpdateChecker.check(this, updateCallback);
		} else {
			refreshView();
		}
	}

}
