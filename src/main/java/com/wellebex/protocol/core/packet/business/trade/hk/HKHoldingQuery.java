/*
 * A trade packet for function 7763 of system 103 with no fields of its own.
 */
package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7763 of system 103.
 */
public class HKHoldingQuery extends TradeRequest {
	public HKHoldingQuery() {
		setSystemNo(103);
		setFunctionId(7763);
	}

	/**
	 * Sets only the function id.
	 */
	public HKHoldingQuery(byte[] body) {
		super(body);
		setFunctionId(7763);
	}
}
