/*
 * Handles the detail screen's server replies on the main thread. A failed packet shows its error
 * text, and a successful body replaces the screen's dataset and rebuilds its detail list.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.model.packet.trade.margin.FundListResponse;
import com.wellebex.winner.navigation.DetailViewBuilder;

/**
 * A reply for the detail screen: an error is told in the warning dialog, a record replaces the
 * one shown.
 */
class FuturesDetailHandler extends Handler {

	final FuturesDetailActivity activity;

	FuturesDetailHandler(FuturesDetailActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Dismissed before any check, so a reply that is not a packet, or a failed one, still
		// clears the progress dialog.
		activity.dismissProgressDialog();
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		if (packet.getReturnCode() != 0) {
			activity.showMessage(packet.getErrorInfo());
			return;
		}
		// A successful reply without a body keeps the current dataset and list.
		if (packet.getBody() != null) {
			activity.dataset = new FundListResponse(packet.getBody());
			activity.setListAdapter(DetailViewBuilder.buildDetailList(activity.getApplicationContext(), activity.dataset));
		}
	}
}
