package com.wellebex.sdk.common.biz.base.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class CreditOrderRequest extends TradeRequest {
	public CreditOrderRequest() {
	}

	public CreditOrderRequest(byte[] body) {
		super(body);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public void setEntrustType(String value) {
		putParam("entrust_type", value);
	}
}
