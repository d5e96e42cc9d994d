package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

/**
 * Stock info packet (quotes): a quote packet, function 785 of system 109.
 */
public class StockInfoPacket extends QuotePacket {
	public StockInfoPacket() {
		super(109, 785);
	}

	public void updateSecurity(StockItem stock) {
		setStockItem(stock);
	}
}
