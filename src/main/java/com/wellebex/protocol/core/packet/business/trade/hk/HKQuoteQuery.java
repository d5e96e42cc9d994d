package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.quote.snapshot.QuotePacket;

public class HKQuoteQuery extends QuotePacket {
	public HKQuoteQuery() {
	}

	public HKQuoteQuery(byte[] body) {
		super(body);
	}

	public void setQueryType(String value) {
		setField("query_type", value);
	}
}
