package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Margin order request (margin trading): a trade packet, function 702 of system 112.
 */
public class MarginOrderRequest extends TradeRequest {
	public MarginOrderRequest() {
		super(112, 702);
	}
}
