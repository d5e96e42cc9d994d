package com.wellebex.sdk.common.business.packets.quote.realtime;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * The ticks of a stock in a block list: its name and previous close with its trades.
 */
public class QuoteTickPacket extends QuoteBase {
	public static final int FUNCTION_ID = 1540;

	public QuoteTickPacket() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public QuoteTickPacket(byte[] body) {
		super(body);
	}
}
