package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

/**
 * The risk check's answer for a subscription: the order is sent with its corp_valid_flag.
 */
class RengouHandler extends Handler {
	private final FundRengouActivity activity;

	RengouHandler(FundRengouActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.showProgressDialog();
		String corpValidFlag = (String) msg.getData().get("corp_valid_flag");
		activity.submitOrder(corpValidFlag);
	}
}
