package com.wellebex.api.protocol.packet.business.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class CashProductList extends TradeRequest {
	public CashProductList() {
	}

	public CashProductList(byte[] body) {
		super(body);
	}

	public String getFundCode() {
		return getString("fund_code");
	}

	public String getFundCompany() {
		return getString("fund_company");
	}
}
