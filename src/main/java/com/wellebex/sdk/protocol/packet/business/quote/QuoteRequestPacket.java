/*
 * A quote packet for function 513 of system 109. A new instance sets both numbers, and one built
 * from a body forces only the function.
 */
package com.wellebex.sdk.protocol.packet.business.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A quote packet, function 513 of system 109.
 */
public class QuoteRequestPacket extends QuotePacket {
	public QuoteRequestPacket() {
		setSystemNo(109);
		setFunctionId(513);
	}

	public QuoteRequestPacket(byte[] body) {
		super(body);
		setFunctionId(513);
	}
}
