package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

/**
 * The conversion screen's network handler: each reply is passed to the screen's UI handler.
 */
class ResultHandler extends Handler {
	private final FundPanHouZhuanHuanActivity activity;

	ResultHandler(FundPanHouZhuanHuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.uiHandler != null) {
			activity.uiHandler.sendMessage(Message.obtain(msg));
		}
	}
}
