package com.wellebex.sdk.protocol.packet.quote.snapshot;

import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteRange extends QuotePacket {
	public QuoteRange() {
	}

	public QuoteRange(byte[] body) {
		super(body);
	}
}
