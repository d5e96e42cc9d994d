package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Notice request (information, push and services): a trade packet, function 838 of system 104.
 */
public class NoticeRequest extends TradeRequest {
	public NoticeRequest() {
		super(104, 838);
	}

	public void setCode(String value) {
		putParam("code", value);
	}
}
