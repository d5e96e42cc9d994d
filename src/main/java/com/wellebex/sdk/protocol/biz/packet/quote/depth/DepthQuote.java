package com.wellebex.sdk.protocol.biz.packet.quote.depth;

import com.wellebex.quote.snapshot.QuoteBase;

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
