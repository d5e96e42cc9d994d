package com.wellebex.sdk.common.business.packets.quote;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * A quote packet, function 1544 of system 109.
 */
public class QuoteLimitTickPacket extends QuoteBase {
	public QuoteLimitTickPacket() {
		setSystemNo(109);
		setFunctionId(1544);
	}

	public QuoteLimitTickPacket(byte[] body) {
		super(body);
		setFunctionId(1544);
	}
}
