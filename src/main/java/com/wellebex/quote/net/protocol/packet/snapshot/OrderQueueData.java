package com.wellebex.quote.net.protocol.packet.snapshot;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * The order queue at the best prices of a stock: one row per queued order ("bs", "price", "volume").
 */
public class OrderQueueData extends QuoteBase {
	public OrderQueueData() {
	}

	public OrderQueueData(byte[] body) {
		super(body);
	}
}
