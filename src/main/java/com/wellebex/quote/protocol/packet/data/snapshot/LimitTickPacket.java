/*
 * Builds a request for function 1544 of system 109, or reads its reply body, through QuoteBase's
 * column getters.
 */
package com.wellebex.quote.protocol.packet.data.snapshot;

import com.wellebex.quote.snapshot.QuoteBase;
import com.wellebex.sdk.model.StockItem;


/**
 * A quote packet, function 1544 of system 109.
 */
public class LimitTickPacket extends QuoteBase {
	public LimitTickPacket() {
		setSystemNo(109);
		setFunctionId(1544);
	}

	public LimitTickPacket(byte[] body) {
		super(body);
		// After the body is read, only the function id is set here, not the system number.
		setFunctionId(1544);
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}
}
