package com.wellebex.base.protocol.packet.quote.data.simple;

import com.wellebex.quote.snapshot.QuoteSnapshot;

public class SimpleQuote extends QuoteSnapshot {
	public SimpleQuote() {
	}

	public SimpleQuote(byte[] body) {
		super(body);
	}

	public String getName() {
		return getString("name");
	}

	public float getPrevClose() {
		return (float) getDouble("prev_close");
	}

	public float getPrevClosePrice() {
		return (float) getDouble("prev_close_price");
	}

	public float getPrevSettlementPrice() {
		return (float) getDouble("prev_settlement_price");
	}

	public float getPrice() {
		return (float) getDouble("entrust_price");
	}

	public int getStockType() {
		return getInt("stock_type");
	}

	public long getVolume() {
		return (long) getDouble("volume");
	}
}
