package com.wellebex.quote.snapshot.fiverate;

import com.wellebex.quote.snapshot.QuotePacket;

public class FiveRatePacket extends QuotePacket {
	public FiveRatePacket() {
	}

	public FiveRatePacket(byte[] body) {
		super(body);
	}
}
