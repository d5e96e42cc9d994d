package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 201 of system 103.
 */
public class FundAccountRequest extends TradeRequest {
	public FundAccountRequest() {
		super(103, 201);
	}
}
