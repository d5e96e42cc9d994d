/*
 * Runs on the activity's handler and sets its hasPriorityStock flag from the preferred-stock right
 * reply; messages that are not packets, and packets of any other function, are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.base.FieldParser;
import com.wellebex.winner.network.NetworkSender;

/**
 * Reply of the preferred-stock right query (28544, business 000010): a row means the client holds
 * the right.
 */
class StockMainHandler extends Handler {
	final NeeqStockMainActivity activity;

	StockMainHandler(NeeqStockMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		if (packet.getFunctionId() != 28544) {
			return;
		}
		// A failed reply and an empty result both clear the flag, so it always follows the latest
		// reply.
		activity.hasPriorityStock = NetworkSender.isSuccess(packet)
				&& new FieldParser(packet.getData()).getRowCount() > 0;
	}
}
