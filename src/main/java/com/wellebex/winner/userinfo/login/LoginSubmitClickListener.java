/*
 * Validates the password login page and posts the login request. The checks run in order and stop
 * at the first failure, which shows its own toast: empty phone, a length other than 11, phoneValid
 * false as left by LoginCheckCallback, empty password, then StringUtils.isPasswordValid.
 */
package com.wellebex.winner.userinfo.login;

import android.view.View;

import com.wellebex.winner.navigation.StringUtils;
import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.support.LoginToasts;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

import java.util.HashMap;
import java.util.Map;

class LoginSubmitClickListener implements View.OnClickListener {
	final UserLoginActivity activity;
	LoginSubmitClickListener(UserLoginActivity activity) {
		super();
		this.activity = activity;
	}
	
	   @Override
	   public void onClick(View view) {

	       String phone;
	       String password;
	       Map<String, String> paramMap;
	       phone = StringUtils.getText(this.activity.passwordPhoneEdit);
	       if (StringUtils.isEmpty(phone)) {
	           LoginToasts.showPhoneEmpty();
	       } else if (phone.length() != 11) {
	           LoginToasts.showPhoneInvalid();
	       } else if (!this.activity.phoneValid) {
	           LoginToasts.showPhoneUnavailable();
	       } else { 
	           String url = UserInfoUrls.passwordLoginUrl;
	           password = StringUtils.getText(this.activity.passwordEdit);
	           if (StringUtils.isEmpty(password)) {
	               LoginToasts.showPasswordEmpty();
	           } else if (!StringUtils.isPasswordValid(password)) {
	               LoginToasts.showPasswordInvalid();
	           } else {
	        	   paramMap = new HashMap<String, String>();
	        	   paramMap.put("mobile_tel", phone);
	        	   paramMap.put("password", password);
	        	   // op_station carries the device JSON from buildDeviceJson, the same value the
	        	   // code login sends.
	        	   paramMap.put("op_station", this.activity.buildDeviceJson());
	               // The phone is handed to the callback so it can be saved as user_telephone once
	               // the login succeeds.
	               OkHttpUtil.post(url, paramMap, new LoginResponseCallback(this,phone));
	           }
	       }
	   }
}
