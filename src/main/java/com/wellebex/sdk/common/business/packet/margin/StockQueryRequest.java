package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class StockQueryRequest extends TradeRequest {
	public StockQueryRequest() {
		setSystemNo(103);
		setFunctionId(403);
	}

	public StockQueryRequest(byte[] body) {
		super(body);
		setFunctionId(403);
	}
}
