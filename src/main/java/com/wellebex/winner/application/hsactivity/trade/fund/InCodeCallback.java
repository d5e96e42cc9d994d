package com.wellebex.winner.application.hsactivity.trade.fund;

import com.wellebex.winner.application.hsactivity.base.callback.InputWatcher;
import com.wellebex.winner.network.TradeRequests;

/**
 * The fund converted into: at six digits its details are asked for (7413), which the conversion
 * and its contract check carry; any other length drops the last fund's details.
 */
class InCodeCallback implements InputWatcher {
	private final FundPanHouZhuanHuanActivity activity;

	InCodeCallback(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s) {
		if (s != null && s.length() == 6) {
			TradeRequests.queryFundInfo(s.toString(), activity.networkHandler);
		} else {
			activity.contractInfo = null;
		}
	}
}
