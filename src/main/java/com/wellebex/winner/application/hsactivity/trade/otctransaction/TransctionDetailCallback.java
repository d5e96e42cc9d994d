/*
 * Parses a successful reply into a FundListResponse and stores its en_allow_busin value as the
 * activity's productType. It then has TransctionDetailRunnable show the details and the quote on
 * the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.ResultHandler;

class TransctionDetailCallback extends ResultHandler {
	final OtcTransctionDetailActivity activity;

	TransctionDetailCallback(OtcTransctionDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(Message msg) {
		final Packet packet = (Packet) msg.obj;

		FundListResponse response = new FundListResponse(
				packet.getData());
		// productType is assigned on the callback's own thread, before the UI work is queued.
		activity.productType = response.getString("en_allow_busin");
		activity.runOnUiThread(new TransctionDetailRunnable(this, response));

	}
}
