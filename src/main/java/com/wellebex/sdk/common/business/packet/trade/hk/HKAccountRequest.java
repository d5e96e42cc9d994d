package com.wellebex.sdk.common.business.packet.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class HKAccountRequest extends TradeRequest {
	public HKAccountRequest() {
	}

	public HKAccountRequest(byte[] body) {
		super(body);
	}

	public void setClientType(String value) {
		putParam("client_type", value);
	}
}
