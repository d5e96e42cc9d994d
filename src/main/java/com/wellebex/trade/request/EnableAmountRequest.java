package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class EnableAmountRequest extends TradeRequest {
	public EnableAmountRequest() {
	}

	public EnableAmountRequest(byte[] body) {
		super(body);
	}

	public String getEnableReturnAmount() {
		return getString("enable_return_amount");
	}

	public void setQueryMode(String value) {
		putParam("query_mode", value);
	}
}
