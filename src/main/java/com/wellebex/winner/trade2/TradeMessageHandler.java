/*
 * Receives responses to the limited queries TradeNavigator sends. Each response is passed on as a
 * TradeResultTask posted through this handler.
 */
package com.wellebex.winner.trade2;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

 class TradeMessageHandler extends ResultHandler {

	final TradeNavigator navigator;

	TradeMessageHandler(TradeNavigator nav) {
		this.navigator = nav;
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(Message message) {
		// message.obj is cast without a check, so a non-Packet payload throws ClassCastException
		// here.
		Packet packet = (Packet) message.obj;
		this.post(new TradeResultTask(this, packet));
	}

}
