/*
 * Handles a successful reply to the reset-password request sent by SettingPasswordClickListener.
 * It stores the returned client_id, the activity's phone number and two flags, then moves the
 * activity on through navigateNext.
 */
package com.wellebex.winner.userinfo.setting;

import com.google.gson.Gson;
import com.wellebex.winner.application.base.AppCore;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class SettingPasswordCallback extends UserInfoCallback {

    final SettingPasswordClickListener owner;

    SettingPasswordCallback(SettingPasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String json = response.body().string();
            UserInfoBean.ClientId result = new Gson().fromJson(json, UserInfoBean.ClientId.class);
            // This client_id is what UserInfoWebView.synCookie later sends as the vc_client_id
            // cookie.
            AppCore.getInstance().getPreferences().setClientId(result.client_id);
            AppCore.getInstance().getPreferences().putString("user_telephone", owner.activity.userPhone);
            AppCore.getInstance().getConfigManager().putString("key_is_register_unsyn_my_stock", "true");
            // Makes UserInfoWebView re-sync cookies and reload on its next onResume.
            AppCore.getInstance().getPreferences().putString("user_info_web_reload", "0");
            owner.activity.navigateNext();
        }
        super.onResponse(call, response);
    }
}
