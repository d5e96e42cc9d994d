package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

/**
 * Hands a reply to the fund screen on the UI thread.
 */
class FundMessageRunnable implements Runnable {
	final FundActivityHandler handler;
	final Message msg;

	FundMessageRunnable(FundActivityHandler handler, Message msg) {
		this.handler = handler;
		this.msg = msg;
	}

	@Override
	public void run() {
		handler.activity.onHandleMessage(msg);
	}
}
