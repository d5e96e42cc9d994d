package com.wellebex.quote.snapshot;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.sdk.net.app.packet.quote.SeriesPacket;

/**
 * One item of a quote reply (a snapshot, a series, a tick list ...): its rows, one per stock or
 * per point, with the quote fields under the server's column names.
 */
public class QuoteBase extends SeriesPacket {
	public QuoteBase() {
	}

	public QuoteBase(byte[] body) {
		setBody(body);
	}

	/** Asks for the given stock. */
	public void setStock(StockItem stock) {
		setStockItem(stock);
	}

	public String getStockName() {
		String name = getString("stock_name");
		return name != null ? name : getString("1");
	}

	public boolean isSameStock(StockItem stock) {
		return matches(stock);
	}

	protected float getFloat(String name) {
		return (float) getDouble(name);
	}

	protected long getLong(String name) {
		try {
			return (long) Double.parseDouble(getString(name).trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
