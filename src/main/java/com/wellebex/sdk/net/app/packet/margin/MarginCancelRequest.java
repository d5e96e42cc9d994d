package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Margin cancel request (margin trading): a trade packet, function 704 of system 112.
 */
public class MarginCancelRequest extends TradeRequest {
	public MarginCancelRequest() {
		super(112, 704);
	}
}
