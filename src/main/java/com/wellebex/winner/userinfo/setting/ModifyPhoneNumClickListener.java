/*
 * Validates the phone-change form of ModifyPhoneNumAcitivity and, if every check passes, posts the
 * new number, password and verification code, with ModifyPhoneCallback handling the reply. Checks
 * stop at the first failure, each with its own toast, so the user sees one problem at a time.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.util.HashMap;

class ModifyPhoneNumClickListener implements View.OnClickListener {

    final ModifyPhoneNumAcitivity activity;

    ModifyPhoneNumClickListener(ModifyPhoneNumAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While the new phone is taken (isCounting), only a toast is shown and no field is read or sent.
        if (activity.isCounting) {
            LoginToasts.showSubmitDisabledToast();
        } else {
            final String phoneNum = StringUtils.getText(activity.phoneEdit);
            final String auth_check_code = StringUtils.getText(activity.verifyEdit);
            final String pwd = StringUtils.getText(activity.passwordEdit);
            // Checks run in this order: empty password, empty phone, empty code, phone length
            // other than 11, then password format. For example, a 10-digit phone with a valid
            // password stops at the length check.
            if (StringUtils.isEmpty(pwd)) {
                LoginToasts.showToast("密码不能为空");
            } else if (StringUtils.isEmpty(phoneNum)) {
                LoginToasts.showToast("手机号不能为空");
            } else if (StringUtils.isEmpty(auth_check_code)) {
                LoginToasts.showToast("验证码不能为空");
            } else if (StringUtils.isEmpty(phoneNum)
                    || StringUtils.isEmpty(auth_check_code)
                    || phoneNum.length() != 11) {
                LoginToasts.showInvalidPhoneToast();
            } else if (!StringUtils.isValidPassword(pwd)) {
                LoginToasts.showInvalidPasswordToast();
            } else {
                // VerifyPhoneParams adds the stored client_id to the three form values.
                HashMap<String, String> params = new VerifyPhoneParams(this, phoneNum, pwd, auth_check_code);
                OkHttpUtil.postWithClientId(UserInfoUrls.modifyPhoneUrl, params, new ModifyPhoneCallback(this, phoneNum));
            }
        }
    }
}
