/*
 * Validates the register form and asks the server to check the verification code;
 * RegisterCheckCallback moves on to the next step if the check passes.
 */
package com.wellebex.winner.userinfo.register;

import android.view.View;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

class RegisterNextClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;
    
    RegisterNextClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // 必须要选择服务协议
        if (!activity.protocolCheck.isChecked()) {
            LoginToasts.showProtocolNotAccepted();
            return;
        }
        
        final String phone = StringUtils.getText(activity.phoneEdit);
        final String verifyCode = StringUtils.getText(activity.verifyEdit);
        // 校验是否为空
        if (StringUtils.isEmpty(phone)) {
            LoginToasts.showPhoneEmpty();
            return;
        }
        // 校验是否达到指定长度
        if (phone.length() != 11) {
            LoginToasts.showPhoneInvalid();
            return;
        }
        // 校验手机验证码
        if (StringUtils.isEmpty(verifyCode)) {
            LoginToasts.showVerifyCodeEmpty();
            return;
        }
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile_tel", phone);
        params.put("business_type", "0");
        params.put("auth_check_code", verifyCode);
        // The phone and code are also passed to the callback, which forwards them as extras to the
        // password step.
        OkHttpUtil.getWithParams(UserInfoUrls.checkAuthCodeUrl, params,
                new RegisterCheckCallback(this, phone, verifyCode));

    }
}
