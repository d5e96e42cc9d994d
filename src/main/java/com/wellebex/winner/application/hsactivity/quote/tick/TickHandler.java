/*
 * Turns quote replies into updates on whichever of the two tick screens this handler was built
 * for. The other screen field stays null, and that null decides every branch. onSuccess splits a
 * bundled reply into its parts, parses each part, and hands it to show, which dispatches on the
 * parsed type. onSuccess and onFinish both dismiss the progress dialog, so it closes whether or
 * not a packet arrived.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.os.Message;

import com.wellebex.quote.protocol.packet.data.snapshot.CurrDayTickPacket;
import com.wellebex.quote.protocol.packet.data.snapshot.LimitTickPacket;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteListPacket;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.common.business.packets.quote.QuoteCurrDayTickQueryPacket;
import com.wellebex.sdk.common.business.packets.quote.QuoteLimitTickPacket;
import com.wellebex.sdk.common.business.packets.quote.QuoteLimitTickQueryPacket;
import com.wellebex.sdk.common.business.packets.quote.parser.PacketParser;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.navigation.ResultHandler;

/**
 * The tick screens' replies: the day's ticks, the ticks from a time, or a queried page (alone, or a
 * part of a bundle's quote list), each shown by the screen that asked.
 */
class TickHandler extends ResultHandler {
	final ChengjiaomingxiActivity tickActivity;
	final TurnChengjiaomingxiActivity turnActivity;

	TickHandler(ChengjiaomingxiActivity activity) {
		this.tickActivity = activity;
		this.turnActivity = null;
	}

	TickHandler(TurnChengjiaomingxiActivity activity) {
		this.tickActivity = null;
		this.turnActivity = activity;
	}

	private AbstractStockActivity activity() {
		return tickActivity != null ? tickActivity : turnActivity;
	}

	@Override
	public void onSuccess(Message msg) {
		activity().dismissProgressDialog();
		// A message without a packet is dropped after the dialog has closed.
		if (!(msg.obj instanceof Packet)) {
			return;
		}
		Packet packet = (Packet) msg.obj;
		if (packet.getFunctionId() == 36862) {
			// A bundle's reply: its parts, each its own record.
			QuoteListPacket list = new QuoteListPacket(packet.getBody());
			// Each part is parsed and shown in turn, so one bundle can update several lists.
			for (int i = 0; i < list.getPacketCount(); i++) {
				show(PacketParser.parse(list.getPacketBytes(i)));
			}
		} else {
			show(PacketParser.parse(packet.toBytes()));
		}
	}

	private void show(QuoteBase quote) {
		if (tickActivity != null) {
			// The flag is cleared before dispatch, so it is false even for a reply that none of
			// the branches below match.
			tickActivity.loading = false;
			if (quote instanceof QuoteCurrDayTickQueryPacket) {
				ChengjiaomingxiActivity.access$4300(tickActivity, (QuoteCurrDayTickQueryPacket) quote);
			} else if (quote instanceof QuoteLimitTickPacket) {
				ChengjiaomingxiActivity.access$4400(tickActivity, (QuoteLimitTickPacket) quote);
			} else if (quote instanceof QuoteLimitTickQueryPacket) {
				ChengjiaomingxiActivity.access$4500(tickActivity, (QuoteLimitTickQueryPacket) quote);
			}
		} else if (quote instanceof CurrDayTickPacket) {
			turnActivity.handleDayTickPacket((CurrDayTickPacket) quote);
		} else if (quote instanceof LimitTickPacket) {
			turnActivity.handleLimitTickPacket((LimitTickPacket) quote);
		}
	}

	@Override
	public void onFinish() {
		activity().dismissProgressDialog();
	}
}
