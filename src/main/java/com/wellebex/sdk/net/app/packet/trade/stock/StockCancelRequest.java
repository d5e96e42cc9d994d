package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Stock cancel request (stock trading): a trade packet, function 304 of system 103.
 */
public class StockCancelRequest extends TradeRequest {
	public StockCancelRequest() {
		super(103, 304);
	}
}
