package com.wellebex.quote.protocol.body.data.snapshot.model;

import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteModel extends QuotePacket {
	public QuoteModel() {
	}

	public QuoteModel(byte[] body) {
		super(body);
	}
}
