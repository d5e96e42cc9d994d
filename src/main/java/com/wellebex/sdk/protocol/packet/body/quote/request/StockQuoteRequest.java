/*
 * A quote request for function 1039 of system 109. A new instance sets both numbers, and
 * setStockList passes the stock list to the base class's setStocks.
 */
package com.wellebex.sdk.protocol.packet.body.quote.request;

import com.wellebex.sdk.model.StockItem;
import java.util.List;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A quote packet, function 1039 of system 109.
 */
public class StockQuoteRequest extends QuotePacket {
	public StockQuoteRequest() {
		setSystemNo(109);
		setFunctionId(1039);
	}

	public StockQuoteRequest(byte[] body) {
		super(body);
		setFunctionId(1039);
	}

	public void setStockList(List<StockItem> value) {
		setStocks(value);
	}
}
