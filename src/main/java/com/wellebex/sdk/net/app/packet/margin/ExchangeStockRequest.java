package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 708 of system 112.
 */
public class ExchangeStockRequest extends TradeRequest {
	public ExchangeStockRequest() {
		super(112, 708);
	}
}
