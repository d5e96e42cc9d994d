package com.wellebex.sdk.protocol.packet.quote.snapshot.indicator;

import com.wellebex.quote.snapshot.QuoteBase;

public class QuoteIndicator extends QuoteBase {
	public QuoteIndicator() {
	}

	public QuoteIndicator(byte[] body) {
		super(body);
	}
}
