/*
 * Requests a verification code for the forgotten-password flow. It first checks the activity's
 * phoneFilled flag and the phone length. It then posts business_type "1" and the trimmed number to
 * the send-code URL, and SendCodeCallback handles the reply.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.support.UserInfoUrls;
import com.wellebex.winner.navigation.StringUtils;

import java.util.HashMap;
import java.util.Map;

class SendCodeClickListener implements View.OnClickListener {
    final UserForgetActivity activity;

    SendCodeClickListener(UserForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When phoneFilled is false, the not-registered toast is shown and nothing is sent.
        if (!activity.phoneFilled) {
            LoginToasts.showPhoneNotRegistered();
            return;
        }

        String phone = activity.phoneEdit.getText().toString();
        // Here the length is measured after trim, so a number with surrounding spaces passes. The
        // phone is sent trimmed as well.
        if (StringUtils.isEmpty((CharSequence) phone) || phone.trim().length() != 11) {
            LoginToasts.showInvalidPhone();
            return;
        }

        Map<String, String> params = new HashMap<>();
        // This flow sends "1"; the phone-change flow in SendPhoneCodeClickListener sends "2" to
        // the same URL.
        params.put("business_type", "1");
        params.put("mobile_tel", phone.trim());

        OkHttpUtil.post(UserInfoUrls.sendCodeUrl, params, new SendCodeCallback(this));
    }
}
