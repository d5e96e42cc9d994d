package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Stock sale query (stock trading): a trade packet, function 301 of system 103.
 */
public class StockSaleQuery extends TradeRequest {
	public StockSaleQuery() {
		super(103, 301);
		putParam("entrust_bs", "2");
	}
}
