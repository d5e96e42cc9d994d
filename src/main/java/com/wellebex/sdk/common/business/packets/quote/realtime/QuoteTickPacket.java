package com.wellebex.sdk.common.business.packets.quote.realtime;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * The ticks of a stock in a block list: its name and previous close with its trades.
 */
public class QuoteTickPacket extends QuoteBase {
	public QuoteTickPacket() {
	}

	public QuoteTickPacket(byte[] body) {
		super(body);
	}
}
