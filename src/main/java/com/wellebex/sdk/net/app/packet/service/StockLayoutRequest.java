package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Stock layout request (information, push and services): a trade packet, function 843 of system 104.
 */
public class StockLayoutRequest extends TradeRequest {
	public StockLayoutRequest() {
		super(104, 843);
	}

	public void setCode(String value) {
		putParam("code", value);
	}

	public void setName(String value) {
		putParam("name", value);
	}
}
