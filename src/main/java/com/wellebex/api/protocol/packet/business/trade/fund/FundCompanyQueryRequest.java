package com.wellebex.api.protocol.packet.business.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class FundCompanyQueryRequest extends TradeRequest {
	public FundCompanyQueryRequest() {
	}

	public FundCompanyQueryRequest(byte[] body) {
		super(body);
	}
}
