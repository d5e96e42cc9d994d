package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Stock sale query (stock trading): a trade packet, function 300 of system 103 (the sell page reads its 300 reply).
 */
public class StockSaleQuery extends TradeRequest {
	public StockSaleQuery() {
		super(103, 300);
		putParam("entrust_bs", "2");
	}
}
