package com.wellebex.sdk.protocol.biz.packet.quote.depth;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * A quote packet, function 554 of system 109.
 */
public class DepthQuote extends QuoteBase {
	public DepthQuote() {
		setSystemNo(109);
		setFunctionId(554);
	}

	public DepthQuote(byte[] body) {
		super(body);
		setFunctionId(554);
	}
}
