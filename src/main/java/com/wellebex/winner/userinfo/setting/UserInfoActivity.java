/*
 * Profile screen. It fetches extra user info from the server with an HTTP GET on the stored client
 * id, handled by a callback that receives this activity. Each time the screen resumes it shows the
 * stored phone number masked. The two rows open the phone and password change screens, and the
 * exit button goes to a logout listener.
 */
package com.wellebex.winner.userinfo.setting;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.stockwinner.dhzq.R;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

public class UserInfoActivity extends UserInfoAbstractActivity {

	private FrameLayout modifyPhoneLayout;
	private FrameLayout modifyPasswordLayout;
	private Button exitButton;
	TextView phoneText;

	@Override
	protected void setContentLayout() {
		setContentView(R.layout.user_info_layout);

		phoneText = (TextView) findViewById(R.id.TV_phone_num);
		modifyPhoneLayout = (FrameLayout) findViewById(R.id.FL_modify_phone_num);
		modifyPasswordLayout = (FrameLayout) findViewById(R.id.FL_modify_password);
		exitButton = (Button) findViewById(R.id.BT_exit);
	}

	@Override
	protected void initData() {
		titleText.setText("我的信息");
		String clientId = AppCore.getInstance().getPreferences().getString("client_id");
		OkHttpUtil.getWithQuery(UserInfoUrls.clientIdUrl, "client_id", clientId, new UserExInfoCallback(this));
	}

	@Override
	protected void afterInit() {
		modifyPhoneLayout.setOnClickListener(new OpenModifyPhoneListener(this));
		modifyPasswordLayout.setOnClickListener(new OpenModifyPasswordListener(this));
		exitButton.setOnClickListener(new LogoutClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		String telephone = AppCore.getInstance().getPreferences().getString("user_telephone");
		if (telephone != null && telephone.trim().length() == 11) {
			// Masks the middle four digits, so 12345678901 becomes 123****8901; text with no run
			// of 11 digits passes through unchanged.
			phoneText.setText(telephone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
		}
	}

}
