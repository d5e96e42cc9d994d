/*
 * Handles the HTTP reply of a post-login check. When the parsed result field is "0" it opens the
 * set-password screen with the login intent's extras and closes the login activity. In every other
 * case, including network failure or a non-success status, it continues with the activity's normal
 * post-login navigation.
 */
package com.wellebex.winner.userinfo.login;

import android.content.Intent;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean.Result;
import com.wellebex.winner.userinfo.setting.SettingPasswordActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class LoginSyncCallback extends UserInfoCallback {

    final UserLoginActivity activity;

    LoginSyncCallback(UserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);

        activity.navigateAfterLogin();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            Result result = gson.fromJson(response.body().string(), Result.class);
            if ("0".equals(result.result)) {
                // 跳转到设置密码页面
                Intent intent = new Intent(activity, SettingPasswordActivity.class);
                intent.putExtra("FROM_WHERE", 0);
                // The login intent's extras are copied after FROM_WHERE, so an extra of the same
                // name there replaces the 0.
                intent.putExtras(activity.getIntent());
                activity.startActivity(intent);
                // Returns before super.onResponse, so the base class never sees the response on
                // the set-password path.
                activity.goBack();
                return;
            }

            activity.navigateAfterLogin();
        } else {
            activity.navigateAfterLogin();
        }

        super.onResponse(call, response);
    }

}
