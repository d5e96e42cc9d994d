package com.wellebex.sdk.protocol.packet.quote.snapshot;

import com.wellebex.quote.snapshot.QuotePacket;

public class SortResultPacket extends QuotePacket {
	public SortResultPacket() {
	}

	public SortResultPacket(byte[] body) {
		super(body);
	}
}
