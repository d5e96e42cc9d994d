package com.wellebex.quote.protocol.body.data.snapshot.model;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A packet read by column name, like its base QuotePacket.
 */
public class QuoteModel extends QuotePacket {
	public QuoteModel() {
	}

	public QuoteModel(byte[] body) {
		super(body);
	}
}
