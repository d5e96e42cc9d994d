/*
 * Handles every message the same way: it shows the progress dialog and submits the subscription
 * with the corp_valid_flag taken from the message's bundle.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

class ShengouHandler extends Handler {

	private final FundShengouActivity activity;

	/**
	 * @param fundShengouActivity 基金申购界面
	 */
	ShengouHandler(FundShengouActivity fundShengouActivity) {
		this.activity = fundShengouActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		//显示进度框
		activity.showProgressDialog();
		// Bundle.get returns null when the key is absent, so the subscription can then be
		// submitted with a null flag.
		String corpValidFlag = (String) msg.getData().get("corp_valid_flag");
		activity.submitSubscription(corpValidFlag);
	}
}
