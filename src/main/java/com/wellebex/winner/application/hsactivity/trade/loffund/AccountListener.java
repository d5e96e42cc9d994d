package com.wellebex.winner.application.hsactivity.trade.loffund;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;

/**
 * Each change of the fund code goes to the screen, which looks a complete code up.
 */
class AccountListener implements InputWatcher {
	final LofFundBaseActivity activity;

	AccountListener(LofFundBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s) {
		activity.onCodeChanged(s == null ? "" : s);
	}
}
