package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 835 of system 104.
 */
public class DirectRequest extends TradeRequest {
	public DirectRequest() {
		super(104, 835);
	}

	public void setCode(String value) {
		putParam("code", value);
	}
}
