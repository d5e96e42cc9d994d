/*
 * Receives replies to OTC requests for an AbstractOtcActivity. The progress dialog is closed on
 * both the success path and the dispatch path. On success, the reply's Packet is handed to a
 * ResponseRunnable that runs on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.navigation.ResultHandler;

class OtcRequestCallback extends ResultHandler {
	final AbstractOtcActivity activity;

	OtcRequestCallback(AbstractOtcActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		final Packet packet = (Packet) msg.obj;
		activity.runOnUiThread(new ResponseRunnable(this, packet));
	}

	@Override
	public void dispatchResponse(Packet packet) {
		activity.dismissProgressDialog();
		super.dispatchResponse(packet);
	}
}
