package com.wellebex.sdk.common.business.packets.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class FundHoldingQuery extends TradeRequest {
	public FundHoldingQuery() {
	}

	public FundHoldingQuery(byte[] body) {
		super(body);
	}

	public String getFundCode() {
		return getString("fund_code");
	}
}
