package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Holding request (stock trading): a trade packet, function 403 of system 103.
 */
public class HoldingRequest extends TradeRequest {
	public HoldingRequest() {
		super(103, 403);
	}
}
