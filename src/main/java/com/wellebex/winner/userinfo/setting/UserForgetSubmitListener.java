/*
 * Submits the forgotten-password reset. It checks phoneFilled, then that the phone and code are
 * non-blank with an 11-character phone, then the password format and its match with the
 * confirmation. It then PATCHes the new password, phone and code, and ResetPasswordCallback
 * handles the reply.
 */
package com.wellebex.winner.userinfo.setting;

import android.view.View;

import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.support.UserInfoUrls;
import com.wellebex.winner.navigation.StringUtils;

import java.util.Map;

class UserForgetSubmitListener implements View.OnClickListener {
    final UserForgetActivity activity;

    UserForgetSubmitListener(UserForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.phoneFilled) {
            LoginToasts.showPhoneNotRegistered();
            return;
        }
        String phone = StringUtils.getText(activity.phoneEdit);
        String code = StringUtils.getText(activity.verifyEdit);
        // Phone and code share one toast, so the user is not told which of the two failed.
        if (StringUtils.isBlank(phone) || StringUtils.isBlank(code)
                || phone.length() != 11) {
            LoginToasts.showInvalidPhoneOrCode();
            return;
        }

        String pwd = StringUtils.getText(activity.passwordEdit);
        String confirmPwd = StringUtils.getText(activity.confirmPasswordEdit);

        // Only the new password is format-checked; a confirmation that differs from it is caught
        // by the equality test below.
        if (!StringUtils.isValidPassword(pwd)) {
            LoginToasts.showInvalidPasswordFormat();
            return;
        }

        if (!pwd.equals(confirmPwd)) {
            LoginToasts.showPasswordMismatch();
            return;
        }

        Map<String, String> params = new ResetPasswordParams(this, pwd,
                phone, code);

        OkHttpUtil.patch(UserInfoUrls.resetPasswordUrl, params, new ResetPasswordCallback(this));
    }
}
