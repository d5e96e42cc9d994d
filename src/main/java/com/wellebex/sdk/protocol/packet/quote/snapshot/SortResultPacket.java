/*
 * Declares the function 5016 quote packet; it adds no fields of its own, so callers use
 * QuotePacket's accessors.
 */
package com.wellebex.sdk.protocol.packet.quote.snapshot;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A quote packet, function 5016 of system 109.
 */
public class SortResultPacket extends QuotePacket {
	public SortResultPacket() {
		setSystemNo(109);
		setFunctionId(5016);
	}

	public SortResultPacket(byte[] body) {
		super(body);
		setFunctionId(5016);
	}
}
