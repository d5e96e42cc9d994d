/*
 * Builds a request for function 1543 of system 109, or reads its reply body, through QuoteBase's
 * column getters.
 */
package com.wellebex.quote.protocol.packet.data.snapshot;

import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.sdk.model.StockItem;


/**
 * A quote packet, function 1543 of system 109.
 */
public class CurrDayTickPacket extends QuoteBase {
	public CurrDayTickPacket() {
		setSystemNo(109);
		setFunctionId(1543);
	}

	public CurrDayTickPacket(byte[] body) {
		super(body);
		// After the body is read, only the function id is set here, not the system number.
		setFunctionId(1543);
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}
}
