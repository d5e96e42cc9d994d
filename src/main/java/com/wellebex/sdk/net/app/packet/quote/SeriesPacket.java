package com.wellebex.sdk.net.app.packet.quote;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

/**
 * Series packet (quotes): a quote packet, function 771 of system 109.
 */
public class SeriesPacket extends QuotePacket {
	public SeriesPacket() {
		super(109, 771);
	}

	protected SeriesPacket(int systemNo, int functionId) {
		super(systemNo, functionId);
	}

	public void updateSecurity(StockItem stock) {
		setStockItem(stock);
	}
}
