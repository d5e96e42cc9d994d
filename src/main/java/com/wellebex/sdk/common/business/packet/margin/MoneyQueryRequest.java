package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class MoneyQueryRequest extends TradeRequest {
	public MoneyQueryRequest() {
		setSystemNo(103);
		setFunctionId(405);
	}

	public MoneyQueryRequest(byte[] body) {
		super(body);
		setFunctionId(405);
	}
}
