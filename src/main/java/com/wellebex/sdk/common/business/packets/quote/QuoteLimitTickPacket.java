package com.wellebex.sdk.common.business.packets.quote;

import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteLimitTickPacket extends QuotePacket {
	public QuoteLimitTickPacket() {
	}

	public QuoteLimitTickPacket(byte[] body) {
		super(body);
	}
}
