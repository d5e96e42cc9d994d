/*
 * After the server accepts a send-code request, posts StartVerifyTimerTask to the register
 * activity's handler so the countdown starts there, and shows a toast saying the code was sent.
 * The base handling runs for every response.
 */
package com.wellebex.winner.userinfo.register;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.support.LoginToasts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class GetVerifyCodeCallback extends UserInfoCallback {
    final GetVerifyCodeClickListener owner;
    
    GetVerifyCodeCallback(GetVerifyCodeClickListener owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            owner.activity.handler.post(new StartVerifyTimerTask(this));
            LoginToasts.showVerifyCodeSent();
        }
        super.onResponse(call, response);
    }
    
}
