/*
 * Handles the password-reset reply from UserForgetSubmitListener. A successful status with result
 * "0" leaves the screen and then shows a success toast; any other result shows the failure toast.
 * An unsuccessful status shows nothing, and the response then goes to super.onResponse.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean.Result;
import com.wellebex.winner.userinfo.support.LoginToasts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class ResetPasswordCallback extends UserInfoCallback {
    final UserForgetSubmitListener owner;

    ResetPasswordCallback(UserForgetSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            Result result = new com.google.gson.Gson().fromJson(response.body().string(), Result.class);
            if ("0".equals(result.result)) {
                owner.activity.goBack();
                LoginToasts.showModifySuccess();
            } else {
                LoginToasts.showModifyFailed();
            }
        }
        super.onResponse(call, response);
    }
}
