package com.wellebex.sdk.protocol.packet.business.quote;

import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteRequestPacket extends QuotePacket {
	public QuoteRequestPacket() {
	}

	public QuoteRequestPacket(byte[] body) {
		super(body);
	}
}
