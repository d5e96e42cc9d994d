package com.wellebex.sdk.common.business.packets.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class FundInfoQuery extends TradeRequest {
	public FundInfoQuery() {
	}

	public FundInfoQuery(byte[] body) {
		super(body);
	}
}
