package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Market service request (information, push and services): a trade packet, function 836 of system 104.
 */
public class MarketServiceRequest extends TradeRequest {
	public MarketServiceRequest() {
		super(104, 836);
	}

	public void setCode(String value) {
		putParam("code", value);
	}
}
