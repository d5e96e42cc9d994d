package com.wellebex.sdk.common.biz.base.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class CreditOrderRequest extends TradeRequest {
	public CreditOrderRequest() {
		setSystemNo(103);
		setFunctionId(702);
	}

	public CreditOrderRequest(byte[] body) {
		super(body);
		setFunctionId(702);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public void setEntrustType(String value) {
		putParam("entrust_type", value);
	}
}
