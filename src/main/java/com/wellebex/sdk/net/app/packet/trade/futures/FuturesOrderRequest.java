package com.wellebex.sdk.net.app.packet.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Futures order request (futures): a trade packet, function 1501 of system 111.
 */
public class FuturesOrderRequest extends TradeRequest {
	public FuturesOrderRequest() {
		super(111, 1501);
	}
}
