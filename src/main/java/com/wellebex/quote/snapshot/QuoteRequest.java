package com.wellebex.quote.snapshot;

import com.wellebex.sdk.model.StockItem;

/**
 * A general quote query (function 2306): names stocks and reads back the server's answer
 * ("result_value"), its time ("time", "server_time", seconds since the epoch), the session
 * ("session_id") and the quote id ("quote_id").
 */
public class QuoteRequest extends QuoteBase {
	public static final int FUNCTION_ID = 2306;

	public QuoteRequest() {
		setSystemNo(QUOTE_SYSTEM);
		setFunctionId(FUNCTION_ID);
	}

	public QuoteRequest(byte[] body) {
		super(body);
		setFunctionId(FUNCTION_ID);
	}

	public void setItem(StockItem stock) {
		setStockItem(stock);
	}

	/** Adds a stock to those named. */
	public void addStock(StockItem stock) {
		if (stock == null) {
			return;
		}
		String codes = getString("codes");
		setField("codes", codes == null || codes.length() == 0 ? stock.getFullCode() : codes + "," + stock.getFullCode());
	}

	public String getResultValue() {
		return getString("result_value");
	}

	public int getQuoteId() {
		return getInt("quote_id");
	}

	public int getSessionId() {
		return getInt("session_id");
	}

	public int getTime() {
		return getInt("time");
	}

	public long getServerTime() {
		String t = getString("server_time");
		if (t == null) {
			return getTime();
		}
		try {
			return Long.parseLong(t.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
