package com.wellebex.quote.protocol.packet.reply.snapshot.order;

import com.wellebex.sdk.comm.protocol.packet.quote.reply.QuoteData;

/**
 * A packet read by column name, like its base QuoteData.
 */
public class OrderQueue extends QuoteData {
	public OrderQueue() {
	}

	public OrderQueue(byte[] body) {
		super(body);
	}
}
