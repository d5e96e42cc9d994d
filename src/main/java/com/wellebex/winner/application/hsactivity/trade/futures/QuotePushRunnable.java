package com.wellebex.winner.application.hsactivity.trade.futures;

import com.wellebex.quote.snapshot.PushMessage;

/** Shows a pushed quote on the UI thread, if it is still for the contract on screen. */
class QuotePushRunnable implements Runnable {

	final FuturesPuTongWeiTuoActivity activity;
	final PushMessage push;

	QuotePushRunnable(FuturesPuTongWeiTuoActivity activity, PushMessage push) {
		this.activity = activity;
		this.push = push;
	}

	@Override
	public void run() {
		if (activity.stockModel == null) {
			return;
		}
		String code = push.getSecurity();
		if (code == null || code.equalsIgnoreCase(activity.stockModel.getStockCode())) {
			activity.updateQuote(push);
		}
	}
}
