package com.wellebex.api.protocol.packet.business.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class AvailableAmountRequest extends TradeRequest {
	public AvailableAmountRequest() {
	}

	public AvailableAmountRequest(byte[] body) {
		super(body);
	}

	public void setFundCode(String value) {
		putParam("fund_code", value);
	}

	public void setFundCompany(String value) {
		putParam("fund_company", value);
	}
}
