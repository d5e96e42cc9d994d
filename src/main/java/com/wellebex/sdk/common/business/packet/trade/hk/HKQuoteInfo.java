package com.wellebex.sdk.common.business.packet.trade.hk;

import com.wellebex.quote.snapshot.QuotePacket;

public class HKQuoteInfo extends QuotePacket {
	public HKQuoteInfo() {
	}

	public HKQuoteInfo(byte[] body) {
		super(body);
	}

	public void setDirection(String value) {
		setField("entrust_bs", value);
	}
}
