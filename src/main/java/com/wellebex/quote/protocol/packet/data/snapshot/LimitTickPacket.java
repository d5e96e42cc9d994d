package com.wellebex.quote.protocol.packet.data.snapshot;

import com.wellebex.sdk.model.StockItem;

import com.wellebex.quote.snapshot.QuotePacket;

public class LimitTickPacket extends QuotePacket {
	public LimitTickPacket() {
	}

	public LimitTickPacket(byte[] body) {
		super(body);
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}
}
