package com.wellebex.sdk.common.business.packets.quote.parser;

import com.wellebex.quote.snapshot.DataSeries;
import com.wellebex.quote.snapshot.ExtendedSeries;
import com.wellebex.quote.snapshot.LimitPriceInfo;
import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.quote.snapshot.QuoteIndicator;
import com.wellebex.quote.snapshot.QuoteSeries;
import com.wellebex.quote.snapshot.QuoteSnapshot;
import com.wellebex.quote.snapshot.QuoteTickPacket;
import com.wellebex.quote.snapshot.QuoteTrades;
import com.wellebex.quote.snapshot.QuoteUpdate;
import com.wellebex.quote.snapshot.RealtimeSeries;
import com.wellebex.quote.snapshot.SecondarySnapshot;
import com.wellebex.quote.snapshot.SimpleQuote;
import com.wellebex.quote.snapshot.TransactionSeries;
import com.wellebex.sdk.comm.net.event.Packet;

import java.io.IOException;

/**
 * Reads one item of a quote list (function 36862: one row per item, its "item" column the Base64
 * of a whole packet frame, {@link Packet#toBytes()}). The frame's function id tells the kind of
 * record:
 * 513 snapshot, 514 simple quote, 515 secondary snapshot, 516 quote update, 554 limit prices,
 * 771 series, 772 data series, 773 extended series, 769 and 776 realtime series, 1539 transactions,
 * 1540 ticks, 1541 trades, 1542 indicators.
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
		case 513:
			record = new QuoteSnapshot();
			break;
		case 514:
			record = new SimpleQuote();
			break;
		case 515:
			record = new SecondarySnapshot();
			break;
		case 516:
			record = new QuoteUpdate();
			break;
		case 554:
			record = new LimitPriceInfo();
			break;
		case 771:
			record = new QuoteSeries();
			break;
		case 772:
			record = new DataSeries();
			break;
		case 773:
			record = new ExtendedSeries();
			break;
		case 769:
		case 776:
			record = new RealtimeSeries();
			break;
		case 1539:
			record = new TransactionSeries();
			break;
		case 1540:
			record = new QuoteTickPacket();
			break;
		case 1541:
			record = new QuoteTrades();
			break;
		case 1542:
			record = new QuoteIndicator();
			break;
		default:
			return null;
		}
		record.setBody(body);
		record.copyHeader(p);
		return record;
	}
}
