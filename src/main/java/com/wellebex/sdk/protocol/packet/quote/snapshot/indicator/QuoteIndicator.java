package com.wellebex.sdk.protocol.packet.quote.snapshot.indicator;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * The indicators of a stock (function 5014): one row per period with the indicator columns.
 */
public class QuoteIndicator extends QuoteBase {
	public static final int FUNCTION_ID = 5014;

	public QuoteIndicator() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public QuoteIndicator(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}
}
