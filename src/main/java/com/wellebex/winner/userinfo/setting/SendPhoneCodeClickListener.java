/*
 * Sends a verification code for changing the phone number. While the activity's isCounting flag is
 * set, it only shows the phone-exists toast. Otherwise a blank number or one that is not 11
 * characters long is rejected, and a valid number is posted with business_type "2" to the
 * send-code URL, with the reply going to SendPhoneCodeCallback.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.support.UserInfoUrls;
import com.wellebex.winner.navigation.StringUtils;

import java.util.HashMap;
import java.util.Map;

class SendPhoneCodeClickListener implements View.OnClickListener {
    final ModifyPhoneNumAcitivity activity;

    SendPhoneCodeClickListener(ModifyPhoneNumAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isCounting) {
            LoginToasts.showPhoneExists();
        } else {
            String phone = StringUtils.getText(activity.phoneEdit);
            if (StringUtils.isBlank(phone) || phone.length() != 11) {
                LoginToasts.showInvalidPhone();
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("business_type", "2");
            params.put("mobile_tel", phone);

            OkHttpUtil.post(UserInfoUrls.sendCodeUrl, params, new SendPhoneCodeCallback(this));
        }
    }
}
