/*
 * A packet for function 7761 of system 103, built on QuotePacket rather than TradeRequest.
 */
package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A trade packet, function 7761 of system 103.
 */
public class HKQuoteQuery extends QuotePacket {
	public HKQuoteQuery() {
		setSystemNo(103);
		setFunctionId(7761);
	}

	public HKQuoteQuery(byte[] body) {
		super(body);
		setFunctionId(7761);
	}

	/**
	 * Uses setField, the QuotePacket method, instead of putParam.
	 */
	public void setQueryType(String value) {
		setField("query_type", value);
	}
}
