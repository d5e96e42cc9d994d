package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class DebitSourceRequest extends TradeRequest {
	public DebitSourceRequest() {
		setSystemNo(103);
		setFunctionId(703);
	}

	public DebitSourceRequest(byte[] body) {
		super(body);
		setFunctionId(703);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public void setRequestFlag(String value) {
		putParam("request_flag", value);
	}
}
