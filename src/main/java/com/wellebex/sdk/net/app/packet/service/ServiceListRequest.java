package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Service list request (information, push and services): a trade packet, function 831 of system 104.
 */
public class ServiceListRequest extends TradeRequest {
	public ServiceListRequest() {
		super(104, 831);
	}

	public void setCode(String value) {
		putParam("code", value);
	}

	public void setCount(int value) {
		putParam("count", String.valueOf(value));
	}

	public void setStart(long value) {
		putParam("start", String.valueOf(value));
	}
}
