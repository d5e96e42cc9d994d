/*
 * Validates the code login page and posts the login request: the phone must be non-empty and 11
 * characters long and the code non-empty, with each failure showing its own toast. Unlike the
 * password login, it does not consult phoneValid and does not check the code's format.
 */
package com.wellebex.winner.userinfo.login;

import android.view.View;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

class VerifyLoginClickListener implements View.OnClickListener {
	final UserLoginActivity activity;
	VerifyLoginClickListener(UserLoginActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
	     String verifyCode=null;
	     String phone;
	     Map<String, String> paramMap;
	     phone = StringUtils.getText(this.activity.phoneEdit);
	     if (StringUtils.isEmpty(phone)) {
	         LoginToasts.showPhoneEmpty();
	     } else if (phone.length() != 11) {
	         LoginToasts.showPhoneInvalid();
	     } else {
	         String verifyUrl = UserInfoUrls.verifyCodeLoginUrl;
	         verifyCode = StringUtils.getText(this.activity.verifyCodeEdit);
	         if (StringUtils.isEmpty(verifyCode)) {
	        	 LoginToasts.showVerifyCodeEmpty();
	         } else{
	        	 paramMap = new HashMap<String, String>();
	             paramMap.put("mobile_tel", phone);
	             paramMap.put("auth_check_code",verifyCode);
	             // Sends the same device JSON as the password login; the phone goes to the
	             // callback to be saved as user_telephone.
	             paramMap.put("op_station", this.activity.buildDeviceJson());
	             OkHttpUtil.post(verifyUrl,paramMap,new VerifyLoginCallback(this,phone));
	         }
	     }
	}
}
