package com.wellebex.quote.snapshot;

import com.wellebex.sdk.common.protocol.market.quote.detail.QuoteDetail;

/**
 * A stock's trade details (function 1539): one row per trade ("time", "price", "volume").
 */
public class TradeDetailPacket extends QuoteDetail {
	public static final int FUNCTION_ID = 1539;

	public TradeDetailPacket() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public TradeDetailPacket(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}
}
