package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Range request (information, push and services): a trade packet, function 833 of system 104.
 */
public class RangeRequest extends TradeRequest {
	public RangeRequest() {
		super(104, 833);
	}

	public void setCode(String value) {
		putParam("code", value);
	}

	public void setCount(long value) {
		putParam("count", String.valueOf(value));
	}

	public void setStart(long value) {
		putParam("start", String.valueOf(value));
	}
}
