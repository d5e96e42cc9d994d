/*
 * A quote packet for function 1039 of system 109, built empty or from a received body.
 */
package com.wellebex.protocol.core.packet.business.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A quote packet, function 1039 of system 109.
 */
public class QuoteInfo extends QuotePacket {
	public QuoteInfo() {
		setSystemNo(109);
		setFunctionId(1039);
	}

	/**
	 * Sets only the function id.
	 */
	public QuoteInfo(byte[] body) {
		super(body);
		setFunctionId(1039);
	}
}
