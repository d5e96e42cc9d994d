package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * Stock sort request (quotes): the sectors that hold a stock, sorted, function 5012 of system 109,
 * the id of the sort result that its readers (BaseHListHandler) take.
 */
public class StockSortRequest extends QuotePacket {
	public StockSortRequest() {
		super(109, 5012);
	}

	public void setBegin(short value) {
		setField("begin", String.valueOf(value));
	}

	public void setCount(short value) {
		setField("count", String.valueOf(value));
	}

	public void setMarketType(short value) {
		setField("market_type", String.valueOf(value));
	}

	public void setSortField(int value) {
		setField("sort_field", String.valueOf(value));
	}

	public void setSortOrder(byte value) {
		setField("sort_order", String.valueOf(value));
	}
}
