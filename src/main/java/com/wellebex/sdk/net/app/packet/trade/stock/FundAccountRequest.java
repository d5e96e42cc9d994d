package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund account request (stock trading): a trade packet, function 201 of system 103.
 */
public class FundAccountRequest extends TradeRequest {
	public FundAccountRequest() {
		super(103, 201);
	}
}
