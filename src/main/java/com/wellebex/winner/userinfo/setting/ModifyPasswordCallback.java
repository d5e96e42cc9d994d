/*
 * Handles the password-change reply. A successful status with a parsed result of "0" shows a
 * success toast and leaves the activity; any other result shows a failure toast. An unsuccessful
 * status shows no toast here, and the response is passed to super.onResponse either way.
 */
package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean.Result;
import com.wellebex.winner.userinfo.support.LoginToasts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class ModifyPasswordCallback extends UserInfoCallback {
    final ModifyPasswordClickListener owner;

    ModifyPasswordCallback(ModifyPasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String responseText = response.body().string();
            Result result = new com.google.gson.Gson().fromJson(responseText, Result.class);
            // The constant comes first in the comparison, so a missing result field counts as
            // failure instead of throwing.
            if ("0".equals(result.result)) {
                LoginToasts.showModifySuccess();
                owner.activity.goBack();
            } else {
                LoginToasts.showModifyFailed();
            }
        }

        super.onResponse(call, response);
    }
}
