package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.network.TradeRequests;

/**
 * The fund converted out of: at six digits its holding is asked for (its shares fill the available
 * amount); any other length leaves no amount.
 */
class OutCodeCallback implements InputWatcher {
	private final FundPanHouZhuanHuanActivity activity;

	OutCodeCallback(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s) {
		if (s != null && s.length() == 6) {
			TradeRequests.sendFundQuery(s.toString(), activity.networkHandler);
		} else {
			activity.availableAmountView.setText("--");
		}
	}
}
