/*
 * Puts system 103 and function 7761 on a quote packet and writes direction through setField, not
 * putParam as the trade packets do.
 */
package com.wellebex.sdk.common.business.packet.trade.hk;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A trade packet, function 7761 of system 103.
 */
public class HKQuoteInfo extends QuotePacket {
	public HKQuoteInfo() {
		setSystemNo(103);
		setFunctionId(7761);
	}

	public HKQuoteInfo(byte[] body) {
		super(body);
		setFunctionId(7761);
	}

	public void setDirection(String value) {
		setField("entrust_bs", value);
	}
}
