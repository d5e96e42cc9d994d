/*
 * Builds or wraps one quote packet whose function id is fixed at 554.
 */
package com.wellebex.quote.snapshot.fiverate;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * A quote packet, function 554 of system 109.
 */
public class FiveRatePacket extends QuoteBase {
	public FiveRatePacket() {
		setSystemNo(109);
		setFunctionId(554);
	}

	/**
	 * The id is set after parsing, so it replaces whatever the frame carried.
	 */
	public FiveRatePacket(byte[] body) {
		super(body);
		setFunctionId(554);
	}
}
