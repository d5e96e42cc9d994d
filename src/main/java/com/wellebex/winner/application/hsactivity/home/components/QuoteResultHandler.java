/*
 * Runs on the main looper, so the settings screen's views can be touched directly. Every message
 * closes the progress dialog and rebinds the index list; only the reply to the screen's current
 * request fills in names, matched by code, so other messages show the list with the names it
 * already had.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.quote.snapshot.ResultSet;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.winner.model.StockInfo;

/**
 * The quotes of the indexes being set up: each index gets its name, the progress dialog closes
 * and the list is shown.
 */
class QuoteResultHandler extends Handler {
	final IndexWidgetSetting activity;

	QuoteResultHandler(IndexWidgetSetting activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.dismissProgressDialog();
		if (msg.obj instanceof Packet) {
			Packet packet = (Packet) msg.obj;
			if (packet.getRequestId() == activity.requestId && packet.getBody() != null) {
				ResultSet rs = new ResultSet(packet.getBody());
				for (int i = 0; i < rs.getRowCount(); i++) {
					rs.moveTo(i);
					for (StockInfo stock : activity.stocks) {
						if (rs.getCodeInfo() != null && rs.getCodeInfo().getCode().equals(stock.getCode())) {
							stock.setName(rs.getString((byte) 1));
						}
					}
				}
			}
		}
		// Done even when no names were filled, so the list always appears.
		activity.stockList.setAdapter(activity.stockAdapter);
		activity.stockAdapter.notifyDataSetChanged();
	}
}
