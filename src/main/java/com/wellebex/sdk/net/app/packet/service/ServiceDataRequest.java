package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 841 of system 104.
 */
public class ServiceDataRequest extends TradeRequest {
	public ServiceDataRequest() {
		super(104, 841);
	}

	public void setCode(String value) {
		putParam("code", value);
	}
}
