/*
 * Handles the server's phone-existence answer for ModifyPhoneTextWatcher. A parsed result of "1"
 * sets the activity's isCounting flag and shows a message that the number already exists. Any
 * other result, an unsuccessful status or a network failure clears the flag.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean.Result;
import com.wellebex.winner.navigation.StringUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class CheckPhoneCallback extends UserInfoCallback {
    final ModifyPhoneTextWatcher owner;

    CheckPhoneCallback(ModifyPhoneTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        owner.activity.isCounting = false;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        if (response.isSuccessful()) {
            String responseString = response.body().string();
            Result result = new com.google.gson.Gson().fromJson(responseString, Result.class);

            if (result.result.equals("1")) {
                owner.activity.isCounting = true;
                StringUtils.showMessage("手机号已经存在");
            } else {
                owner.activity.isCounting = false;
            }
        } else {
            owner.activity.isCounting = false;
        }
        // Closed here because super.onResponse is not called; on the success path the body has
        // already been read by this point.
        response.close();
    }
}
