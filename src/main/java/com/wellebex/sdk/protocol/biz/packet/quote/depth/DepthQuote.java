package com.wellebex.sdk.protocol.biz.packet.quote.depth;

import com.wellebex.quote.snapshot.QuotePacket;

public class DepthQuote extends QuotePacket {
	public DepthQuote() {
	}

	public DepthQuote(byte[] body) {
		super(body);
	}
}
