package com.wellebex.sdk.comm.message.packet.quote;

import com.wellebex.quote.snapshot.QuoteBase;

/**
 * The trend of a stock (2068): one row per minute with its price and volume.
 */
public class TrendSeries extends QuoteBase {
	public static final int FUNCTION_ID = 2068;

	public TrendSeries(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	/** The number of points in the trend. */
	public int getCount() {
		return getRowCount();
	}
}
