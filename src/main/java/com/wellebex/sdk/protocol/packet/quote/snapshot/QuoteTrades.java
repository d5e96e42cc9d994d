package com.wellebex.sdk.protocol.packet.quote.snapshot;

import com.wellebex.quote.snapshot.QuoteBase;

public class QuoteTrades extends QuoteBase {
	public QuoteTrades() {
	}

	public QuoteTrades(byte[] body) {
		super(body);
	}
}
