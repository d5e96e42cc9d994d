/*
 * Shows the disclaimer text, taken from the config entry "disclaimer", under a fixed title.
 */
package com.wellebex.winner.userinfo.setting;

import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

/**
 * 免责声明界面
 * 
 */
public class DisclaimerActivity extends UserInfoAbstractActivity {

	private TextView disclaimerText;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.disclaimer_layout);
		disclaimerText = (TextView) findViewById(R.id.TV_disclaimer);
	}

	@Override
	protected void initData() {
		titleText.setText("免责声明");
		disclaimerText.setText(AppCore.getInstance().getConfigManager()
				.getConfig("disclaimer"));
	}

}
