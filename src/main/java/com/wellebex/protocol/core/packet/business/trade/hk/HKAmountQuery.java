package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class HKAmountQuery extends TradeRequest {
	public HKAmountQuery() {
		setSystemNo(103);
		setFunctionId(7762);
	}

	public HKAmountQuery(byte[] body) {
		super(body);
		setFunctionId(7762);
	}
}
