package com.wellebex.quote.snapshot;

/**
 * The second part of a stock's snapshot: name and extended fields, pushed after the first.
 */
public class SecondarySnapshot extends QuoteBase {
	public static final int FUNCTION_ID = 515;

	public SecondarySnapshot() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public SecondarySnapshot(byte[] body) {
		super(body);
	}
}
