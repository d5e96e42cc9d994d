/*
 * Result handler for the fund query: successful messages go to the activity's handleResponse,
 * error packets go to showErrorMessage, and onFinish does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class FundFinancingHandler extends ResultHandler {

	final MineAccountFundFinancingActivity activity;

	FundFinancingHandler(MineAccountFundFinancingActivity activity) {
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
	}

}
