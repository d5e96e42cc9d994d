package com.wellebex.quote.net.protocol.packet.snapshot;

import com.wellebex.quote.snapshot.QuotePacket;

public class AuctionData extends QuotePacket {
	public AuctionData() {
	}

	public AuctionData(byte[] body) {
		super(body);
	}
}
