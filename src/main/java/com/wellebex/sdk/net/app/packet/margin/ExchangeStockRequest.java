package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Exchange stock request (margin trading): a trade packet, function 708 of system 112.
 */
public class ExchangeStockRequest extends TradeRequest {
	public ExchangeStockRequest() {
		super(112, 708);
	}
}
