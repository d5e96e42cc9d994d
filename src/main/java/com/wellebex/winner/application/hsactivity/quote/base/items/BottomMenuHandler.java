/*
 * Receives the reply to the stock-code query sent from the bottom menu's buy or sell tap, keeps
 * the packet in response and posts a StockQuoteUpdater that reads it.
 */
package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class BottomMenuHandler extends ResultHandler {
	Packet response;

	@Override
	public void onSuccess(Message msg) {
		response = (Packet) msg.obj;
		post(new StockQuoteUpdater(this));
	}

	@Override
	public void onFinish() {
	}

	final BottomMenuView owner;

	BottomMenuHandler(BottomMenuView owner) {
		this.owner = owner;
	}
}
