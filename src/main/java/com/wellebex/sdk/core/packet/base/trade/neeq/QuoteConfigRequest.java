package com.wellebex.sdk.core.packet.base.trade.neeq;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7180 of system 103.
 */
public class QuoteConfigRequest extends TradeRequest {
	public QuoteConfigRequest() {
		super(103, 7180);
	}
}
