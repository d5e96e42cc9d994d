/*
 * Result handler for the stock screen's requests: successful messages go to handleResponse, error
 * packets go to showErrorMessage, and onFinish does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class StockHandler extends ResultHandler {
	final MineAccountStockActivity activity;

	StockHandler(MineAccountStockActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message msg) {
		activity.handleResponse(msg);
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void dispatchResponse(Packet responsePacket) {
		activity.showErrorMessage(responsePacket);
	};
}
