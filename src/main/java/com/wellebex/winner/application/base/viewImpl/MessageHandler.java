package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.net.event.Packet;

/**
 * Replies of the one-page stock list: the answer to its last request becomes the rows (and the
 * stocks handed to the detail screens), drawn on the main thread; the first page also goes back
 * to its first row. Other packets go to the view's onMessage.
 */
class MessageHandler extends Handler {
	final AbstractSinglePageHListView owner;

	MessageHandler(AbstractSinglePageHListView owner) {
		super(Looper.getMainLooper());
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		if (packet.getRequestId() != owner.requestId || owner.adapter == null) {
			owner.onMessage(packet);
			return;
		}
		owner.onDataStart();
		ResultSet rs = new ResultSet(packet.getBody());
		owner.lastRowCount = rs.getRowCount();
		owner.fillStockItems(rs, rs.getRowCount());
		owner.adapter.update(rs, rs.getRowCount());
		owner.adapter.setItemCount(rs.getRowCount());
		Activity activity = (Activity) owner.context;
		activity.runOnUiThread(new AdapterNotifyRunnable(this));
		if (owner.startIndex == 0) {
			activity.runOnUiThread(new ScrollToStartRunnable(this));
		}
		owner.onDataEnd();
	}
}
