/*
 * Handles the server's verdict on a phone number and verification code. On a result of "1" it
 * opens SettingPasswordActivity for the next step and calls the register activity's goBack. Any
 * other result shows a wrong-code toast. The base handling runs for every response.
 */
package com.wellebex.winner.userinfo.register;

import android.content.Intent;

import com.google.gson.Gson;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean.Result;
import com.wellebex.winner.userinfo.setting.SettingPasswordActivity;
import com.wellebex.winner.userinfo.support.LoginToasts;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class RegisterCheckCallback extends UserInfoCallback {
    final RegisterNextClickListener owner;
    final String phone;
    final String verifyCode;
    
    RegisterCheckCallback(RegisterNextClickListener owner, String phone,
            String verifyCode) {
        super();
        this.owner = owner;
        this.phone = phone;
        this.verifyCode = verifyCode;
    }
    
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String result = response.body().string();
            Result bean = new Gson().fromJson(result, Result.class);
            // Comparing from the literal keeps a null result on the error branch instead of
            // throwing.
            if ("1".equals(bean.result)) {
                // 校验通过，进入下一步
                Intent intent = new Intent(owner.activity, SettingPasswordActivity.class);
                // The extras that started the register screen are copied forward first. FROM_WHERE
                // 1, the phone and the code are added afterwards, so these three keys replace any
                // copied extras with the same names.
                intent.putExtras(owner.activity.getIntent());
                intent.putExtra("FROM_WHERE", 1);
                intent.putExtra("mobile_tel", phone);
                intent.putExtra("verify_num", verifyCode);
                owner.activity.startActivity(intent);
                owner.activity.goBack();
            } else {
                LoginToasts.showVerifyCodeError();
            }
        }
        super.onResponse(call, response);
    }
}
