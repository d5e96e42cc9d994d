package com.wellebex.sdk.common.business.packets.quote;

import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteCurrDayTickQueryPacket extends QuotePacket {
	public QuoteCurrDayTickQueryPacket() {
	}

	public QuoteCurrDayTickQueryPacket(byte[] body) {
		super(body);
	}
}
