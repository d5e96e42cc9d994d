package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class HKHoldingQuery extends TradeRequest {
	public HKHoldingQuery() {
	}

	public HKHoldingQuery(byte[] body) {
		super(body);
	}
}
