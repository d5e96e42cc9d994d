/*
 * Declares the function 1040 quote packet; it adds no fields of its own, so callers use
 * QuotePacket's accessors.
 */
package com.wellebex.sdk.protocol.packet.quote.snapshot;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A quote packet, function 1040 of system 109.
 */
public class QuoteRange extends QuotePacket {
	public QuoteRange() {
		setSystemNo(109);
		setFunctionId(1040);
	}

	public QuoteRange(byte[] body) {
		super(body);
		setFunctionId(1040);
	}
}
