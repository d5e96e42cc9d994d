package com.wellebex.sdk.common.business.packets.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class OpenAccountQuery extends TradeRequest {
	public OpenAccountQuery() {
	}

	public OpenAccountQuery(byte[] body) {
		super(body);
	}

	public void setFundCompany(String value) {
		putParam("fund_company", value);
	}
}
