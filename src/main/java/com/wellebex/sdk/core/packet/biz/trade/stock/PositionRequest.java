package com.wellebex.sdk.core.packet.biz.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Position request (refinancing and new stock): a trade packet, function 401 of system 103.
 */
public class PositionRequest extends TradeRequest {
	public PositionRequest() {
		super(103, 401);
	}
}
