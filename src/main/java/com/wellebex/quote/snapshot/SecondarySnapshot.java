package com.wellebex.quote.snapshot;


public class SecondarySnapshot extends QuoteBase {
	public SecondarySnapshot() {
	}

	public SecondarySnapshot(byte[] body) {
		super(body);
	}

	public String getStockName() {
		return getString("stock_name");
	}
}
