/*
 * Records on the register activity whether the phone number has already been verified, based on
 * the server's JSON result. Only a result of "1" sets verifyPassed. A transport failure, a
 * non-success status or any other result clears it. GetVerifyCodeClickListener reads this flag to
 * decide whether to send a new code.
 */
package com.wellebex.winner.userinfo.register;

import com.google.gson.Gson;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;
import com.wellebex.winner.userinfo.support.LoginToasts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class CheckVerifyCallback extends UserInfoCallback {
    final PhoneWatcher owner;
    
    CheckVerifyCallback(PhoneWatcher owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        owner.activity.verifyPassed = false;
    }
    
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String result = response.body().string();
            UserInfoBean.Result bean = new Gson().fromJson(result,
                    UserInfoBean.Result.class);
            if (bean.result.equals("1")) {
                owner.activity.verifyPassed = true;
                LoginToasts.showAlreadyVerified();
            } else {
                owner.activity.verifyPassed = false;
            }
        } else {
            owner.activity.verifyPassed = false;
        }
        // The response is closed here on every path through onResponse, since this override does
        // not call the base onResponse.
        response.close();
    }
}
