/*
 * Builds the request body for the phone change: a map of the client_id from preferences plus the
 * new phone, password and verification code.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.application.base.AppCore;

import java.util.HashMap;

class VerifyPhoneParams extends HashMap<String, String> {

    final ModifyPhoneNumClickListener listener;
    final String mobile;
    final String password;
    final String authCheckCode;

    VerifyPhoneParams(ModifyPhoneNumClickListener listener, String mobile, String password, String authCheckCode) {
        this.listener = listener;
        this.mobile = mobile;
        this.password = password;
        this.authCheckCode = authCheckCode;

        // The client_id is read when the listener builds this map on submit, so the request
        // carries whatever id is stored at that moment.
        put("client_id", AppCore.getInstance().getPreferences().getString("client_id"));
        put("mobile_tel", mobile);
        put("password", password);
        put("auth_check_code", authCheckCode);
    }
}
