package com.wellebex.winner.userinfo.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.network.http.OkHttpUtil;
import com.wellebex.winner.userinfo.UserInfoCallback;
import com.wellebex.winner.userinfo.support.UserInfoUrls;

/**
 * Once an 11-digit phone number is typed, asks the user centre whether it is registered; LoginCheckCallback
 * keeps the answer on the screen (the register, forget-password and phone-change screens' watchers give their own).
 */
public class PhoneTextWatcher implements TextWatcher {
	final UserLoginActivity activity;

	protected PhoneTextWatcher(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String phone = s.toString().trim();
		if (phone.length() == 11) {
			OkHttpUtil.getWithQuery(UserInfoUrls.MOBILE_CHECK_URL, "mobile_tel", phone, check());
		}
	}

	protected UserInfoCallback check() {
		return new LoginCheckCallback(this);
	}
}
