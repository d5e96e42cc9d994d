/*
 * Reads the extended user info reply and compares its mobile_tel with the stored user_telephone.
 * When they differ, it saves the new number, resets user_info_web_reload to "0" and updates the
 * screen on the UI thread through UserInfoUpdateRunnable.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean.UserExInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class UserExInfoCallback extends UserInfoCallback {
    final UserInfoActivity activity;

    UserExInfoCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String responseString = response.body().string();
            UserExInfo userInfo = new com.google.gson.Gson().fromJson(responseString, UserExInfo.class);
            String telephone = AppCore.getInstance().getPreferences().getString("user_telephone");
            // All four conditions must hold: a stored number exists, it differs from the reply's,
            // the reply has a number, and that number trims to 11 characters. A null stored number
            // skips the update entirely.
            if (telephone != null && !telephone.equals(userInfo.mobile_tel) && userInfo.mobile_tel != null &&
                    userInfo.mobile_tel.trim().length() == 11) {
                AppCore.getInstance().getPreferences().putString("user_telephone", userInfo.mobile_tel);
                AppCore.getInstance().getPreferences().putString("user_info_web_reload", "0");
                activity.runOnUiThread(new UserInfoUpdateRunnable(this, userInfo));
            }
        }
        super.onResponse(call, response);
    }
}
