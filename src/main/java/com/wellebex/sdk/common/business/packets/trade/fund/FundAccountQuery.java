package com.wellebex.sdk.common.business.packets.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class FundAccountQuery extends TradeRequest {
	public FundAccountQuery() {
	}

	public FundAccountQuery(byte[] body) {
		super(body);
	}

	public void setFundCompany(String value) {
		putParam("fund_company", value);
	}

	public void setQueryMode(String value) {
		putParam("query_mode", value);
	}
}
