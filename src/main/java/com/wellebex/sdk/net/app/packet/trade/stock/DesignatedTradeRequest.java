package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Designated trade request (stock trading): a trade packet, function 302 of system 103.
 */
public class DesignatedTradeRequest extends TradeRequest {
	public DesignatedTradeRequest() {
		super(103, 302);
	}
}
