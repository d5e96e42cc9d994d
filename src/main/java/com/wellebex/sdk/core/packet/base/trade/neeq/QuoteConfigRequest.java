package com.wellebex.sdk.core.packet.base.trade.neeq;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Quote config request (third market, IPO and orders): a trade packet, function 7180 of system 103.
 */
public class QuoteConfigRequest extends TradeRequest {
	public QuoteConfigRequest() {
		super(103, 7180);
	}
}
