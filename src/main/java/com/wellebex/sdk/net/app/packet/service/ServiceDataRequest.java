package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Service data request (information, push and services): a trade packet, function 841 of system 104.
 */
public class ServiceDataRequest extends TradeRequest {
	public ServiceDataRequest() {
		super(104, 841);
	}

	public void setCode(String value) {
		putParam("code", value);
	}
}
