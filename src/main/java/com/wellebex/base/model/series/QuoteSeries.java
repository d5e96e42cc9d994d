package com.wellebex.base.model.series;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * The K-line of a stock (function 1026): one row per period ("date", "open_price", "high_price",
 * "low_price", "close_price", "volume", "amount").
 */
public class QuoteSeries extends QuoteBase {
	public static final int FUNCTION_ID = 1026;

	public QuoteSeries() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public QuoteSeries(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}
}
