/*
 * Sets system 103 and function 703, next to the 702 the margin buy packets use, and adds nothing
 * else.
 */
package com.wellebex.sdk.common.business.packet.trade.credit;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 703 of system 103.
 */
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
