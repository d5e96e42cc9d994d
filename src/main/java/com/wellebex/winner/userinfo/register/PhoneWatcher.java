package com.wellebex.winner.userinfo.register;

import com.wellebex.winner.userinfo.UserInfoCallback;

/**
 * Once an 11-digit phone number is typed, asks the user centre whether it is registered; CheckVerifyCallback
 * keeps the answer on the screen.
 */
class PhoneWatcher extends com.wellebex.winner.userinfo.login.PhoneTextWatcher {
	final UserRegisterActivity activity;

	PhoneWatcher(UserRegisterActivity activity) {
		super(null);
		this.activity = activity;
	}

	@Override
	protected UserInfoCallback check() {
		return new CheckVerifyCallback(this);
	}
}
