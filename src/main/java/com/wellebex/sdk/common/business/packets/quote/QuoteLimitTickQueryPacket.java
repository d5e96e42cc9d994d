/*
 * Quote packet 1544: built empty with its ids for sending, or around a received body.
 */
package com.wellebex.sdk.common.business.packets.quote;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * A quote packet, function 1544 of system 109.
 */
public class QuoteLimitTickQueryPacket extends QuoteBase {
	public QuoteLimitTickQueryPacket() {
		setSystemNo(109);
		setFunctionId(1544);
	}

	public QuoteLimitTickQueryPacket(byte[] body) {
		super(body);
		// Runs after super(body), so 1544 replaces any id set there; the system number is left as
		// the superclass constructor leaves it.
		setFunctionId(1544);
	}
}
