package com.wellebex.sdk.common.business.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A packet read by column name, like its base QuotePacket.
 */
public class QuoteExtra extends QuotePacket {
	public QuoteExtra() {
	}

	public QuoteExtra(byte[] body) {
		super(body);
	}
}
