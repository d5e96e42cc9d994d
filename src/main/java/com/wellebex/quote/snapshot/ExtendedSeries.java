package com.wellebex.quote.snapshot;

/**
 * The intraday trend of an index (function 1794): a point a minute, with "avg_ratio", the
 * average price's change against the previous close in ten-thousandths.
 */
public class ExtendedSeries extends DataSeries {
	public static final int FUNCTION_ID = 1794;

	public ExtendedSeries() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public ExtendedSeries(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public float getAverageRatio() {
		return price("avg_ratio");
	}
}
