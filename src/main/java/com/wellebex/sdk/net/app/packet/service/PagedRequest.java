package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Paged request (information, push and services): a trade packet, function 832 of system 104.
 */
public class PagedRequest extends TradeRequest {
	public PagedRequest() {
		super(104, 832);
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
