package com.wellebex.winner.userinfo.setting;

import com.wellebex.winner.userinfo.UserInfoCallback;

/**
 * Once an 11-digit phone number is typed, asks the user centre whether it is registered; CheckPhoneCallback
 * keeps the answer on the screen.
 */
class ModifyPhoneTextWatcher extends com.wellebex.winner.userinfo.login.PhoneTextWatcher {
	final ModifyPhoneNumAcitivity activity;

	ModifyPhoneTextWatcher(ModifyPhoneNumAcitivity activity) {
		super(null);
		this.activity = activity;
	}

	@Override
	protected UserInfoCallback check() {
		return new CheckPhoneCallback(this);
	}
}
