package com.wellebex.sdk.common.biz.base.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class CreditQueryRequest extends TradeRequest {
	public CreditQueryRequest() {
	}

	public CreditQueryRequest(byte[] body) {
		super(body);
	}

	public String getDebtAmount() {
		return getString("debt_amount");
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
