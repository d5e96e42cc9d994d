package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.UserInfoCallback;

/**
 * Once an 11-digit phone number is typed, asks the user centre whether it is registered; CheckPasswordCallback
 * keeps the answer on the screen.
 */
class PhoneTextWatcher extends com.wellebex.winner.userinfo.login.PhoneTextWatcher {
	final UserForgetActivity activity;

	PhoneTextWatcher(UserForgetActivity activity) {
		super(null);
		this.activity = activity;
	}

	@Override
	protected UserInfoCallback check() {
		return new CheckPasswordCallback(this);
	}
}
