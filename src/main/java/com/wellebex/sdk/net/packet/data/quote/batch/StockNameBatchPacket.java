package com.wellebex.sdk.net.packet.data.quote.batch;

import com.wellebex.quote.snapshot.QuotePacket;
import com.wellebex.sdk.model.StockItem;

/**
 * Stock name batch packet (quotes): a reply read by row, function 393 of system 109.
 */
public class StockNameBatchPacket extends QuotePacket {
	public StockNameBatchPacket(byte[] body) {
		super(body);
		setFunctionId(393);
	}

	public String getStockName() {
		return getString("stock_name");
	}

	public boolean moveToStock(StockItem stock) {
		return seek(stock);
	}
}
