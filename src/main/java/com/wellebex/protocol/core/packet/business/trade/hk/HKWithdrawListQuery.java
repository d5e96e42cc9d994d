package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class HKWithdrawListQuery extends TradeRequest {
	public HKWithdrawListQuery() {
	}

	public HKWithdrawListQuery(byte[] body) {
		super(body);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
