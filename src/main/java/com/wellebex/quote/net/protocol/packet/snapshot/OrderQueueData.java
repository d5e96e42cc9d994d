package com.wellebex.quote.net.protocol.packet.snapshot;

import com.wellebex.quote.snapshot.QuoteBase;

public class OrderQueueData extends QuoteBase {
	public OrderQueueData() {
	}

	public OrderQueueData(byte[] body) {
		super(body);
	}
}
