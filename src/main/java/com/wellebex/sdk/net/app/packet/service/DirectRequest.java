package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Direct request (information, push and services): a trade packet, function 835 of system 104.
 */
public class DirectRequest extends TradeRequest {
	public DirectRequest() {
		super(104, 835);
	}

	public void setCode(String value) {
		putParam("code", value);
	}
}
