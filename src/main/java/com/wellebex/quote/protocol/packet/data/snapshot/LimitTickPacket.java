package com.wellebex.quote.protocol.packet.data.snapshot;

import com.wellebex.sdk.model.StockItem;

import com.wellebex.quote.snapshot.QuotePacket;

/**
 * A quote packet, function 1544 of system 109.
 */
public class LimitTickPacket extends QuotePacket {
	public LimitTickPacket() {
		setSystemNo(109);
		setFunctionId(1544);
	}

	public LimitTickPacket(byte[] body) {
		super(body);
		setFunctionId(1544);
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}
}
