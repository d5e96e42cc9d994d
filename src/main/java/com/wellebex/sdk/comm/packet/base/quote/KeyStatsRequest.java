package com.wellebex.sdk.comm.packet.base.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A request for the key statistics of a stock (1794). The stock is set with setStockItem.
 */
public class KeyStatsRequest extends QuotePacket {
	public static final int FUNCTION_ID = 1794;

	public KeyStatsRequest() {
		super(QUOTE_SYSTEM, FUNCTION_ID);
	}
}
