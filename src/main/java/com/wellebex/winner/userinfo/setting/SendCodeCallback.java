/*
 * Reply handler for the forgotten-password code request. On a successful status it posts
 * SendCodeRunnable to the activity's handler, which starts a VerifyCodeTask on the send button,
 * and shows a code-sent toast. The response then goes to super.onResponse.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.support.LoginToasts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class SendCodeCallback extends UserInfoCallback {
    final SendCodeClickListener owner;


    SendCodeCallback(SendCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            owner.activity.handler.post(new SendCodeRunnable(this));
            LoginToasts.showCodeSent();
        }
        super.onResponse(call, response);
    }
}
