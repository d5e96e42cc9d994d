package com.wellebex.quote.snapshot;

/**
 * The intraday trend of a stock (function 769): a point a minute.
 */
public class RealtimeSeries extends DataSeries {
	public static final int FUNCTION_ID = 769;

	public RealtimeSeries() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public RealtimeSeries(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}
}
