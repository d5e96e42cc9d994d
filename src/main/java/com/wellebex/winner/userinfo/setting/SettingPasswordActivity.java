/*
 * Set-new-password screen. initData reads how the screen was opened from the "FROM_WHERE" extra,
 * which decides where the phone number, client id and verification code come from and whether the
 * user may skip. navigateNext is called by the click listeners when they are done and routes to
 * the page named by "next_activity_id".
 */
package com.wellebex.winner.userinfo.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.winner.navigation.TradeNavigator;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

/**
 * 设置新密码
 * 
 */
public class SettingPasswordActivity extends UserInfoAbstractActivity {

	private Button finishButton;
	EditText passwordEdit;
	EditText againPasswordEdit;
	
	/**
	 * 0 means a first-time setup that can be skipped, and 1 means the verification-code flow. Any
	 * other value, including the default of -1, falls back to stored user data.
	 */
	int fromWhere;//来源页面标识
	
	String verifyCode;//验证码
	String userPhone;//用户手机号
	String clientId;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.user_setting_password_layout);
		finishButton = (Button) findViewById(R.id.BT_finish);
		passwordEdit = (EditText) findViewById(R.id.ET_password);
		againPasswordEdit = (EditText) findViewById(R.id.ET_again_password);
	}

	private String nextActivityId;

	@Override
	protected void initData() {
		Intent intent = getIntent();
		nextActivityId = intent.getStringExtra("next_activity_id");
		fromWhere = intent.getIntExtra("FROM_WHERE", -1);
		
		
		// In the mode-0 case the back button is hidden and "skip" is shown, so the user leaves
		// either by setting a password or through the skip handler.
		if (fromWhere == 0) {

			clientId = AppCore.getInstance().getPreferences().getString("client_id");
			userPhone = AppCore.getInstance().getPreferences().getString("user_telephone");
			
			this.backButton.setVisibility(View.GONE);
			rightText.setVisibility(View.VISIBLE);
			rightText.setText(getResources().getString(R.string.skip));
		}else if(fromWhere == 1){
			
			// Mode 1 takes the code and phone number from the launching intent, and clientId stays
			// null.
			verifyCode = intent.getStringExtra("verify_num");
			userPhone = intent.getStringExtra("mobile_tel");
			
		}else{
			
			clientId = AppCore.getInstance().getPreferences().getString("client_id");
			userPhone = AppCore.getInstance().getPreferences().getString("user_telephone");
		}

		titleText
				.setText(getResources().getString(R.string.setting_password));
	}
	
	/**
	 * A null or empty id just closes the screen. An id starting with "1-21" closes first and then
	 * opens the trade page: exactly "1-21-1" without the "my_hold_page" flag goes to the main
	 * trade page, and any other id is routed with the original intent. Any other id navigates
	 * first and finishes afterwards.
	 */
	public void navigateNext() {
		if (nextActivityId != null) {
			if(TextUtils.isEmpty(nextActivityId)){
				finish();
			}else{
				if(nextActivityId.startsWith("1-21")) {
					finish();
					boolean isHold = getIntent().getBooleanExtra(
							"my_hold_page", false);
					if (nextActivityId.equals("1-21-1") && !isHold) {
						TradeNavigator.startTradePage(SettingPasswordActivity.this);
					} else {
						TradeNavigator.routeActivity(
								SettingPasswordActivity.this, nextActivityId,
								getIntent());
					}
				}else{
					TradeNavigator.navigate(SettingPasswordActivity.this, nextActivityId);
					finish();
				}
			}
		} else {
			finish();
		}
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
	}

	@Override
	protected void afterInit() {
		// The finish button submits the password, and the right text acts as the skip action,
		// which is visible only in mode 0.
		finishButton.setOnClickListener(new SettingPasswordClickListener(this));
		rightText.setOnClickListener(new PasswordClickListener(this));
	}

}
