/*
 * Validates the phone field, then asks the server to send a verification code;
 * GetVerifyCodeCallback starts the countdown on success.
 */
package com.wellebex.winner.userinfo.register;

import android.view.View;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取校验码的按钮事件
 *
 */
class GetVerifyCodeClickListener implements View.OnClickListener {
    final UserRegisterActivity activity;
    
    GetVerifyCodeClickListener(UserRegisterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // The checks run in order, and the first one that fails shows its toast and stops. The
        // order is: an empty field, then a length other than 11 (so a 10-digit entry is rejected),
        // then a number that CheckVerifyCallback has already marked as verified.
        String phone = StringUtils.getText(activity.phoneEdit);
        // 判断是否为空
        if (StringUtils.isEmpty(phone)) {
            LoginToasts.showPhoneEmpty();
        } else
        // 判断号码长度是否正确
        if (phone.length() != 11) {
            LoginToasts.showPhoneInvalid();
        } else
        // 判断该手机号码是否已经校验过
        if (activity.verifyPassed) {
            LoginToasts.showAlreadyVerified();
        } else {
            // 向后台请求验证码
            Map<String, String> params = new HashMap<String, String>();
            // business_type is sent as "0", the same value RegisterNextClickListener uses when it
            // checks the code.
            params.put("business_type", "0");
            params.put("mobile_tel", phone);
            OkHttpUtil.post(UserInfoUrls.sendAuthCodeUrl, params,
                    new GetVerifyCodeCallback(this));
        }
    }
}
