/*
 * Reply handler for the phone-change code request. A successful status posts SendPhoneCodeRunnable
 * to the activity's handler and shows a code-sent toast. The response then goes to
 * super.onResponse whatever the status.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.support.LoginToasts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class SendPhoneCodeCallback extends UserInfoCallback {
    final SendPhoneCodeClickListener owner;

    SendPhoneCodeCallback(SendPhoneCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            owner.activity.handler.post(new SendPhoneCodeRunnable(this));
            LoginToasts.showCodeSent();
        }
        super.onResponse(call, response);
    }
}
