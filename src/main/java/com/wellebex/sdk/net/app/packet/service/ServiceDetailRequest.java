package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Service detail request (information, push and services): a trade packet, function 842 of system 104.
 */
public class ServiceDetailRequest extends TradeRequest {
	public ServiceDetailRequest() {
		super(104, 842);
	}

	public void setCode(String value) {
		putParam("code", value);
	}
}
