package com.wellebex.sdk.common.business.packet.trade.refinance;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class TodayEntrustRequest extends TradeRequest {
	public TodayEntrustRequest() {
	}

	public TodayEntrustRequest(byte[] body) {
		super(body);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
