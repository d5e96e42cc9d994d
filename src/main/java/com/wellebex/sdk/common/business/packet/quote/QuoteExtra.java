package com.wellebex.sdk.common.business.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteExtra extends QuotePacket {
	public QuoteExtra() {
	}

	public QuoteExtra(byte[] body) {
		super(body);
	}
}
