/*
 * ResultHandler for entrust requests. onSuccess stores the reply Packet in result and posts a
 * ResultPostRunnable, which hands that Packet to the owner's dispatchQueryResult.
 */
package com.wellebex.winner.trade.views;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class EntrustResultHandler extends ResultHandler {

	final HsTradeNormalEntrustView owner;
	Packet result;

	EntrustResultHandler( HsTradeNormalEntrustView o) {
		super();
		owner = o;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(Message msg) {
		result = (Packet) msg.obj;

		post(new ResultPostRunnable(this));
	}
}
