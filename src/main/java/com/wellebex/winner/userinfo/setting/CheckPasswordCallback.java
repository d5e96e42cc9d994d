/*
 * Handles the server's answer to a phone check issued from PhoneTextWatcher and stores the outcome
 * in the owning activity's isCounting flag. A parsed result of "0" clears the flag and shows the
 * not-registered toast. Any other result, an unsuccessful status or a network failure sets the
 * flag.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean.Result;
import com.wellebex.winner.userinfo.support.LoginToasts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class CheckPasswordCallback extends UserInfoCallback {
    final PhoneTextWatcher owner;

    CheckPasswordCallback(PhoneTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        owner.activity.isCounting = true;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        if (response.isSuccessful()) {
            String responseString = response.body().string();
            Result result = new com.google.gson.Gson().fromJson(responseString, Result.class);
            if (result.result.equals("0")) {
                owner.activity.isCounting = false;
                LoginToasts.showPhoneNotRegistered();
            } else {
                owner.activity.isCounting = true;
            }
        } else {
            owner.activity.isCounting = true;
        }
        // Closed here after successful and unsuccessful statuses alike, because this override does
        // not pass the response on to super.onResponse.
        response.close();
    }
}
