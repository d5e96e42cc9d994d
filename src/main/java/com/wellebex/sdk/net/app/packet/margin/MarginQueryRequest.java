package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Margin query request (margin trading): a trade packet, function 701 of system 112.
 */
public class MarginQueryRequest extends TradeRequest {
	public MarginQueryRequest() {
		super(112, 701);
	}
}
