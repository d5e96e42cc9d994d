/*
 * Handles the server reply to the phone-number change built by ModifyPhoneNumClickListener. On an
 * HTTP success whose result field is "0", it saves the submitted number, flags the user-info web
 * page for reload, shows a success toast and calls the activity's goBack. Any other result shows a
 * failure toast.
 */
package com.wellebex.winner.userinfo.setting;

import com.google.gson.Gson;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;
import com.wellebex.winner.userinfo.support.LoginToasts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class ModifyPhoneCallback extends UserInfoCallback {
    final ModifyPhoneNumClickListener owner;
    final String mobile;

    ModifyPhoneCallback(ModifyPhoneNumClickListener owner, String mobile) {
        this.owner = owner;
        this.mobile = mobile;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String json = response.body().string();
            UserInfoBean.Result result = new Gson().fromJson(json, UserInfoBean.Result.class);
            if ("0".equals(result.result)) {
                AppCore.getInstance().getPreferences().putString("user_telephone", mobile);
                // The "0" value is what UserInfoWebView.onResume checks before re-syncing cookies
                // and reloading its page.
                AppCore.getInstance().getPreferences().putString("user_info_web_reload", "0");
                LoginToasts.showModifySuccessToast();
                owner.activity.goBack();
            } else {
                LoginToasts.showModifyFailedToast();
            }
        }
        // Runs for every response, including unsuccessful HTTP ones, for which no toast is shown
        // here.
        super.onResponse(call, response);
    }
}
