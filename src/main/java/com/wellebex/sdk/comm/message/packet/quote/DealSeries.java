package com.wellebex.sdk.comm.message.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * The deals of a stock (779): one row per deal with its time, price and volume.
 */
public class DealSeries extends QuotePacket {
	public static final int FUNCTION_ID = 779;

	public DealSeries(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}
}
