package com.wellebex.quote.snapshot;


public class HistorySeries extends QuoteBase {
	public HistorySeries() {
	}

	public HistorySeries(byte[] body) {
		super(body);
	}

	public String getDateText() {
		return getString("date_text");
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public long getTimestamp() {
		return (long) getDouble("timestamp");
	}
}
