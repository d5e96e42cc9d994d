package com.wellebex.sdk.common.business.packets.quote.parser;

import com.wellebex.base.model.series.QuoteSeries;
import com.wellebex.base.protocol.packet.quote.data.simple.SimpleQuote;
import com.wellebex.quote.protocol.app.data.snapshot.realtime.QuoteUpdate;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.HistorySeries;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.quote.snapshot.SecondarySnapshot;
import com.wellebex.quote.snapshot.TransactionSeries;
import com.wellebex.sdk.comm.message.packet.quote.IndexSnapshot;
import com.wellebex.sdk.comm.message.packet.quote.TrendSeries;
import com.wellebex.sdk.comm.net.event.Packet;
import com.wellebex.sdk.comm.packet.biz.quote.realtime.RealtimePacket;
import com.wellebex.sdk.common.business.packets.quote.QuoteCurrDayTickQueryPacket;
import com.wellebex.sdk.common.business.packets.quote.realtime.QuoteTickPacket;
import com.wellebex.sdk.protocol.biz.packet.quote.LimitPriceInfo;
import com.wellebex.sdk.protocol.packet.quote.snapshot.QuoteTrades;
import com.wellebex.sdk.protocol.packet.quote.snapshot.indicator.QuoteIndicator;

import java.io.IOException;

/**
 * Reads one item of a quote list (function 36862: one row per item, its "item" column the Base64
 * of a whole packet frame, {@link Packet#toBytes()}). The frame's function id tells the kind of
 * record, the same id its class sends and reads on its own (each class's FUNCTION_ID); 776 is a
 * realtime series too, 1543 the day's trades.
 */
public final class PacketParser {
	private PacketParser() {
	}

	/** The record an item holds, or null for an item that is not a frame or of no known kind. */
	public static QuoteBase parse(byte[] item) {
		if (item == null) {
			return null;
		}
		Packet p;
		try {
			p = Packet.fromBytes(item);
		} catch (IOException e) {
			return null;
		}
		byte[] body = p.getBody();
		QuoteBase record;
		switch (p.getFunctionId()) {
		case QuoteSnapshot.FUNCTION_ID:
			record = new QuoteSnapshot();
			break;
		case SimpleQuote.FUNCTION_ID:
			record = new SimpleQuote();
			break;
		case SecondarySnapshot.FUNCTION_ID:
			record = new SecondarySnapshot();
			break;
		case QuoteUpdate.FUNCTION_ID:
			record = new QuoteUpdate();
			break;
		case LimitPriceInfo.FUNCTION_ID:
			record = new LimitPriceInfo();
			break;
		case QuoteSeries.FUNCTION_ID:
			record = new QuoteSeries();
			break;
		case HistorySeries.FUNCTION_ID:
			record = new HistorySeries();
			break;
		case ExtendedSeries.FUNCTION_ID:
			record = new ExtendedSeries();
			break;
		case RealtimeSeries.FUNCTION_ID:
		case 776:
			record = new RealtimeSeries();
			break;
		case TransactionSeries.FUNCTION_ID:
			record = new TransactionSeries();
			break;
		case QuoteTickPacket.FUNCTION_ID:
			record = new QuoteTickPacket();
			break;
		case QuoteTrades.FUNCTION_ID:
			record = new QuoteTrades();
			break;
		case 1543:
			record = new QuoteCurrDayTickQueryPacket();
			break;
		case QuoteIndicator.FUNCTION_ID:
			record = new QuoteIndicator();
			break;
		case IndexSnapshot.FUNCTION_ID:
			record = new IndexSnapshot(body);
			break;
		case TrendSeries.FUNCTION_ID:
			record = new TrendSeries(body);
			break;
		case RealtimePacket.FUNCTION_ID:
			record = new RealtimePacket(body);
			break;
		default:
			return null;
		}
		record.setBody(body);
		record.copyHeader(p);
		return record;
	}
}
