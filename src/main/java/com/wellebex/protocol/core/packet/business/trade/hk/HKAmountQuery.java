package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class HKAmountQuery extends TradeRequest {
	public HKAmountQuery() {
	}

	public HKAmountQuery(byte[] body) {
		super(body);
	}
}
