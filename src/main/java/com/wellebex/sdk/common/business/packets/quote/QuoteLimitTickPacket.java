package com.wellebex.sdk.common.business.packets.quote;

import com.wellebex.quote.snapshot.QuotePacket;

public class QuoteLimitTickPacket extends QuotePacket {
	public QuoteLimitTickPacket() {
		setSystemNo(109);
		setFunctionId(1544);
	}

	public QuoteLimitTickPacket(byte[] body) {
		super(body);
		setFunctionId(1544);
	}
}
