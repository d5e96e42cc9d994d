package com.wellebex.sdk.protocol.packet.data.quote.query;

import com.wellebex.quote.snapshot.QuotePacket;

public class FortuneQuery extends QuotePacket {
	public FortuneQuery() {
	}

	public FortuneQuery(byte[] body) {
		super(body);
	}

	public void setMode(int value) {
		setField("mode", String.valueOf(value));
	}
}
