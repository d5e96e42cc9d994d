/*
 * Routes quote replies to the colligate activity's views. onSuccess closes the progress dialog,
 * then ignores non-packet messages and any reply that arrives while no stock is selected. A 36862
 * reply is a list, and its embedded packets are parsed one by one; any other packet is parsed
 * whole. show picks the target by parsed type: series go to the activity's apply methods, and
 * snapshots go to whichever of the head, detail and page views exist.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.os.Message;

import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * The colligate screen's replies: a list reply (36862) is split into its quotes, each shown where
 * it belongs: the intraday series on the chart, a snapshot of the shown stock on the head, the
 * detail panel and the current page.
 */
class ColligateHandler extends ResultHandler {
	final ColligateActivity activity;

	ColligateHandler(ColligateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Message msg) {
		activity.dismissProgressDialog();
		if (!(msg.obj instanceof Packet) || activity.currentStock == null) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		if (packet.getFunctionId() == 36862) {
			QuoteListPacket list = new QuoteListPacket(packet.getBody());
			for (int i = 0; i < list.getPacketCount(); i++) {
				show(PacketParser.parse(list.getPacketBytes(i)));
			}
		} else {
			show(PacketParser.parse(packet.toBytes()));
		}
	}

	private void show(QuoteBase quote) {
		if (quote instanceof RealtimeSeries) {
			activity.applyStockQuote((RealtimeSeries) quote);
		} else if (quote instanceof ExtendedSeries) {
			activity.applyIndexQuote((ExtendedSeries) quote);
		} else if (quote instanceof QuoteSnapshot) {
			QuoteSnapshot snapshot = (QuoteSnapshot) quote;
			// A snapshot is dropped when selectCode returns false for the current stock's code, so
			// no view is updated with it.
			if (!snapshot.selectCode(activity.currentStock.getCodeInfo())) {
				return;
			}
			// Each view may be null, so each one is checked separately.
			if (activity.headView != null) {
				activity.headView.updateQuote(activity.currentStock, snapshot);
			}
			if (activity.detailView != null) {
				activity.detailView.updateQuote(activity.currentStock, snapshot);
			}
			if (activity.pageView != null) {
				activity.pageView.updateQuote(activity.currentStock, snapshot);
			}
		}
	}

	@Override
	public void onFinish() {
		activity.dismissProgressDialog();
	}
}
