package com.wellebex.sdk.protocol.packet.quote.snapshot;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * The trades of a stock (function 1037): one row per trade ("time", "price", "volume").
 */
public class QuoteTrades extends QuoteBase {
	public static final int FUNCTION_ID = 1037;

	public QuoteTrades() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public QuoteTrades(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}
}
