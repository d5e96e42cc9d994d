package com.wellebex.sdk.common.packet.biz.trade.query;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class FundQueryResult extends TradeRequest {
	public FundQueryResult() {
	}

	public FundQueryResult(byte[] body) {
		super(body);
	}

	public String getAvailableFunds() {
		return getString("available_funds");
	}
}
