package com.wellebex.quote.snapshot;


public class TradeDetailPacket extends QuoteBase {
	public TradeDetailPacket() {
	}

	public TradeDetailPacket(byte[] body) {
		super(body);
	}
}
