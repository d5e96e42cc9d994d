package com.wellebex.sdk.comm.packet.base.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A request for the price snapshot of a stock (513). The stock is set with setStockItem.
 */
public class PriceRequest extends QuotePacket {
	public static final int FUNCTION_ID = 513;

	public PriceRequest() {
		super(QUOTE_SYSTEM, FUNCTION_ID);
	}
}
