package com.wellebex.sdk.protocol.packet.data.quote.query;

import com.wellebex.sdk.model.StockItem;
import com.wellebex.quote.snapshot.QuoteBase;

/**
 * A quote packet, function 333 of system 109.
 */
public class FortuneQuery extends QuoteBase {
	public FortuneQuery() {
		setSystemNo(109);
		setFunctionId(333);
	}

	public FortuneQuery(byte[] body) {
		super(body);
		setFunctionId(333);
	}

	public void setMode(int value) {
		setField("mode", String.valueOf(value));
	}

	public boolean hasItem(StockItem stock) {
		return seek(stock);
	}

	/** The name of the stock that hasItem found. */
	public String getValue() {
		return getStockName();
	}
}
