package com.wellebex.protocol.common.business.packet.trade;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class AuthProductResponse extends TradeRequest {
	public AuthProductResponse() {
	}

	public AuthProductResponse(byte[] body) {
		super(body);
	}

	public void setFieldValue(String key, String value) {
		putParam(key, value);
	}

	public void setInfoByParam(String key, String value) {
		putParam(key, value);
	}

	public void setMarketType(String value) {
		putParam("exchange_type", value);
	}

	public void setParam(String key, String value) {
		putParam(key, value);
	}
}
