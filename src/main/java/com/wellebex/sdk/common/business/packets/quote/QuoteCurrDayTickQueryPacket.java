/*
 * Quote packet 1543: built empty with its ids for sending, or around a received body.
 */
package com.wellebex.sdk.common.business.packets.quote;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * A quote packet, function 1543 of system 109.
 */
public class QuoteCurrDayTickQueryPacket extends QuoteBase {
	public QuoteCurrDayTickQueryPacket() {
		setSystemNo(109);
		setFunctionId(1543);
	}

	public QuoteCurrDayTickQueryPacket(byte[] body) {
		super(body);
		// Runs after super(body), so 1543 replaces any function id that constructor set.
		setFunctionId(1543);
	}
}
