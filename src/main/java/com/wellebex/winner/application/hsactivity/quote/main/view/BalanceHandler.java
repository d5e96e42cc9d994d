package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Message;

import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

/** The connect balances' list reply: read like a push, each direction's quota shown. */
class BalanceHandler extends ResultHandler {
	final HKSzBalanceView view;

	BalanceHandler(HKSzBalanceView view) {
		this.view = view;
	}

	@Override
	public void onSuccess(Message msg) {
		if (msg.obj instanceof Packet) {
			view.updateFromQuote(new QuoteSnapshot(((Packet) msg.obj).getData()));
		}
	}

	@Override
	public void onFinish() {
	}
}
