package com.wellebex.sdk.common.business.packet.trade.credit;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class MarginSellQueryRequest extends TradeRequest {
	public MarginSellQueryRequest() {
		setSystemNo(103);
		setFunctionId(703);
	}

	public MarginSellQueryRequest(byte[] body) {
		super(body);
		setFunctionId(703);
	}
}
