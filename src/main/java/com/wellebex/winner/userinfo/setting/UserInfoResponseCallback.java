/*
 * Handles the response to a user info request made from the password settings click path. On an
 * HTTP success it parses the body, hides the loading indicator and moves the password screen to
 * its next step. On any status it then sets user_info_web_reload to "0" and runs the base
 * handling.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;
import com.wellebex.winner.userinfo.support.LoginToasts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class UserInfoResponseCallback extends UserInfoCallback {
	final SettingPasswordClickListener listener;

	UserInfoResponseCallback(SettingPasswordClickListener activity) {
		this.listener = activity;
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		if (response.isSuccessful()) {
			String result = response.body().string();
			UserInfoBean.Result bean = new com.google.gson.Gson().fromJson(result, UserInfoBean.Result.class);
			LoginToasts.dismissLoading();
			listener.activity.navigateNext();
		}
		AppCore.getInstance().getPreferences().put("user_info_web_reload", "0");
		super.onResponse(call, response);
	}
}
