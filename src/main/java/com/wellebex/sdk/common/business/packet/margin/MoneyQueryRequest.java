package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 405 of system 103.
 */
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
