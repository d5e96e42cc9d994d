package com.wellebex.quote.protocol.packet.reply.snapshot.trade;

import com.wellebex.quote.snapshot.QuotePacket;

public class TradeRecord extends QuotePacket {
	public TradeRecord() {
	}

	public TradeRecord(byte[] body) {
		super(body);
	}

	public float getPrice() {
		return (float) getDouble("entrust_price");
	}

	public String getTime() {
		return getString("time");
	}

	public long getVolume() {
		return (long) getDouble("volume");
	}
}
