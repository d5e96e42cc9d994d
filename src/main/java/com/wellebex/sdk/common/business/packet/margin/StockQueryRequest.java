/*
 * Sets system 103 and function 403 and adds no parameters or readers of its own.
 */
package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 403 of system 103.
 */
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
