package com.wellebex.winner.application.hsactivity.quote.fundflow;

import android.os.Handler;
import android.os.Message;

/** Hands a load result (the message's what: -1 failed, 0 no data, 1 data) to its panel on the UI thread. */
class RefreshHandler extends Handler {
	final ColligateInfoDetailView view;

	RefreshHandler(ColligateInfoDetailView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.onStatusChanged(msg.what);
	}
}
