/*
 * Request body for a password reset. It puts the new password, phone number and verification code
 * under new_password, mobile_tel and auth_check_code, and unlike the change-password body it adds
 * no client_id.
 */
package com.wellebex.winner.userinfo.setting;

import java.util.HashMap;

class ResetPasswordParams extends HashMap<String, String> {
    final UserForgetSubmitListener owner;
    final String password;
    final String mobile;
    final String authCode;

    ResetPasswordParams(UserForgetSubmitListener owner, String password, String mobile, String authCode) {
        this.owner = owner;
        this.password = password;
        this.mobile = mobile;
        this.authCode = authCode;
        put("new_password", this.password);
        put("mobile_tel", this.mobile);
        put("auth_check_code", this.authCode);
    }
}
