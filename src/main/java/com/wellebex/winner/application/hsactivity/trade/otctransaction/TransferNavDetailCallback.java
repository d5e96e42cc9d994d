/*
 * On success, closes the progress dialog and parses the packet data into a FundListResponse. It
 * then queues a TransferNavDetailRunnable, which passes the response to the activity's showNav.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.ResultHandler;

class TransferNavDetailCallback extends ResultHandler {
	final OtcTransactionTransferNavDetailActivity activity;

	TransferNavDetailCallback(
			OtcTransactionTransferNavDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		final Packet packet = (Packet) msg.obj;

		FundListResponse response = new FundListResponse(
				packet.getData());
		// post is inherited from ResultHandler, unlike the detail callback, which uses
		// activity.runOnUiThread.
		post(new TransferNavDetailRunnable(this, response));
	}
}
