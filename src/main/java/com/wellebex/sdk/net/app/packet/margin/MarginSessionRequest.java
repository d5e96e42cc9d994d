package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Margin session request (margin trading): a trade packet, function 201 of system 112.
 */
public class MarginSessionRequest extends TradeRequest {
	public MarginSessionRequest() {
		super(112, 201);
	}
}
