package com.wellebex.quote.net.protocol.packet.snapshot;

import com.wellebex.quote.snapshot.QuoteBase;

public class TickData extends QuoteBase {
	public TickData() {
	}

	public TickData(byte[] body) {
		super(body);
	}
}
