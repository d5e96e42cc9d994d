package com.wellebex.quote.snapshot;

import com.wellebex.sdk.model.StockItem;

public class QuoteRequest extends QuoteBase {
	public QuoteRequest() {
	}

	public QuoteRequest(byte[] body) {
		super(body);
	}

	public int getQuoteId() {
		return getInt("quote_id");
	}

	public String getResultValue() {
		return getString("result_value");
	}

	public long getServerTime() {
		return (long) getDouble("server_time");
	}

	public String getSessionId() {
		return getString("session_id");
	}

	public int getTime() {
		return getInt("time");
	}

	public void setItem(StockItem stock) {
		setStockItem(stock);
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}
}
