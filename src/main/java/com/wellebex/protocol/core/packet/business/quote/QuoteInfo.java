package com.wellebex.protocol.core.packet.business.quote;

import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteInfo extends QuotePacket {
	public QuoteInfo() {
	}

	public QuoteInfo(byte[] body) {
		super(body);
	}
}
