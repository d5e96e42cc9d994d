package com.wellebex.sdk.common.business.packets.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A quote packet, function 1543 of system 109.
 */
public class QuoteCurrDayTickQueryPacket extends QuotePacket {
	public QuoteCurrDayTickQueryPacket() {
		setSystemNo(109);
		setFunctionId(1543);
	}

	public QuoteCurrDayTickQueryPacket(byte[] body) {
		super(body);
		setFunctionId(1543);
	}
}
