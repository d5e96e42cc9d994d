package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Margin repay request (margin trading): a trade packet, function 703 of system 112.
 */
public class MarginRepayRequest extends TradeRequest {
	public MarginRepayRequest() {
		super(112, 703);
	}
}
