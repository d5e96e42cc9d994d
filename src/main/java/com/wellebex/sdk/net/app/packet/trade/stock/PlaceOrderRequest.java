package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Place order request (stock trading): a trade packet, function 301 of system 103.
 */
public class PlaceOrderRequest extends TradeRequest {
	public PlaceOrderRequest() {
		super(103, 301);
		putParam("entrust_bs", "1");
	}
}
