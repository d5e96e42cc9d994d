/*
 * Asks the server to text a login code to the phone on the verification page, after checking that
 * the phone is non-empty and 11 characters long. The password page's phoneValid check is not
 * applied here.
 */
package com.wellebex.winner.userinfo.login;

import android.view.View;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

class SendVerifyCodeClickListener implements View.OnClickListener {
    final UserLoginActivity activity;
    SendVerifyCodeClickListener(UserLoginActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        String phone = StringUtils.getText(this.activity.phoneEdit);
        if (StringUtils.isEmpty(phone)) {
            LoginToasts.showPhoneEmpty();
        } else if (phone.length() != 11){
        	LoginToasts.showPhoneInvalid();
        } else {
			Map<String, String> map = new HashMap<String, String>();
			map.put("business_type", "3");
			map.put("mobile_tel", phone);
			// The callback is built with this listener so its runnable can reach the activity
			// through owner.activity.
			OkHttpUtil.post(UserInfoUrls.sendVerifyCodeUrl, map, new SendVerifyCodeCallback(this));
		}
    }
}
