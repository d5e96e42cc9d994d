package com.wellebex.sdk.common.business.packets.quote;

import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteLimitTickQueryPacket extends QuotePacket {
	public QuoteLimitTickQueryPacket() {
	}

	public QuoteLimitTickQueryPacket(byte[] body) {
		super(body);
	}
}
