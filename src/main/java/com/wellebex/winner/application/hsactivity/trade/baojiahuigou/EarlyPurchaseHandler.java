/*
 * Handles the early repurchase reply on this handler's thread. On success it shows a toast and
 * closes the activity; otherwise it shows the packet's error info.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.network.NetworkSender;

/**
 * Reply of the early repurchase: done, the screen closes; failed, the error shows.
 */
class EarlyPurchaseHandler extends Handler {
	final BjhgEarlyPurchaseActivity activity;

	EarlyPurchaseHandler(BjhgEarlyPurchaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A message without a Packet is ignored and leaves the progress dialog showing.
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		activity.dismissProgressDialog();
		Packet packet = (Packet) msg.obj;
		// Success is judged by NetworkSender.isSuccess, not by the error code directly.
		if (NetworkSender.isSuccess(packet)) {
			activity.showToast("提前购回委托已提交！");
			activity.finish();
		} else {
			activity.showToast(packet.getErrorInfo());
		}
	}
}
