package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.network.TradeRequests;

/**
 * A fund code that reaches six digits asks for the fund's details (7413) and tells the screen of
 * the new code; a shorter code clears what was shown for the last one.
 */
class FundCodeInputListener implements InputWatcher {
	final AbstractFundActivity activity;

	FundCodeInputListener(AbstractFundActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s) {
		String code = s == null ? "" : s.toString();
		if (code.length() == 6) {
			if (!code.equals(activity.lastCode)) {
				TradeRequests.queryFundInfo(code, activity.networkHandler);
			}
			activity.onCodeChanged(code);
		} else {
			activity.lastCode = "";
			activity.clearFundInfo();
		}
	}
}
