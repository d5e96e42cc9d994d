/*
 * A trade packet for function 7762 of system 103 with no fields of its own.
 */
package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7762 of system 103.
 */
public class HKAmountQuery extends TradeRequest {
	public HKAmountQuery() {
		setSystemNo(103);
		setFunctionId(7762);
	}

	/**
	 * Sets only the function id.
	 */
	public HKAmountQuery(byte[] body) {
		super(body);
		setFunctionId(7762);
	}
}
