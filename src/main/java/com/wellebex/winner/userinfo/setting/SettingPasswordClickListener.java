/*
 * Checks the two password fields of SettingPasswordActivity and sends the password with the user's
 * phone to one of two endpoints, chosen by the activity's fromWhere value.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

class SettingPasswordClickListener implements View.OnClickListener {

    final SettingPasswordActivity activity;

    SettingPasswordClickListener(SettingPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String pwd = StringUtils.getText(activity.passwordEdit);
        String pwdRpt = StringUtils.getText(activity.againPasswordEdit);
        // Format is checked before equality, so an invalid password shows the format toast even
        // when the two entries differ.
        if (!StringUtils.isValidPassword(pwd)) {
            LoginToasts.showInvalidPasswordToast();
        } else if (!pwd.equals(pwdRpt)) {
            LoginToasts.showPasswordMismatchToast();
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("password", pwd);
            params.put("mobile_tel", activity.userPhone);
            // A fromWhere of 1 adds the SMS code, posts without the client id and lets
            // SettingPasswordCallback store the returned client_id. Any other value sends the
            // activity's clientId to the set-password endpoint.
            if (activity.fromWhere == 1) {
                params.put("auth_check_code", activity.verifyCode);
                OkHttpUtil.post(UserInfoUrls.resetPasswordUrl, params, new SettingPasswordCallback(this));
            } else {
                params.put("client_id", activity.clientId);
                OkHttpUtil.postWithClientId(UserInfoUrls.setPasswordUrl, params, new UserInfoResponseCallback(this));
            }
        }
    }
}
