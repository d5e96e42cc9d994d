package com.wellebex.sdk.comm.protocol.packet.quote.special;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

/**
 * A request for the information of a special stock (1029), sent with its K-line request.
 */
public class SpecialInfoPacket extends QuotePacket {
	public static final int FUNCTION_ID = 1029;

	public SpecialInfoPacket() {
		super(QUOTE_SYSTEM, FUNCTION_ID);
	}

	public void setStock(StockItem stock) {
		setStockItem(stock);
	}
}
