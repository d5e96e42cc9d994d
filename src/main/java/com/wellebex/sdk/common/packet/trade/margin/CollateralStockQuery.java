/*
 * Collateral stock query: an empty request with its ids, or a received body.
 */
package com.wellebex.sdk.common.packet.trade.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 708 of system 103.
 */
public class CollateralStockQuery extends TradeRequest {
	public CollateralStockQuery() {
		setSystemNo(103);
		setFunctionId(708);
	}

	public CollateralStockQuery(byte[] body) {
		super(body);
		// Runs after super(body), so 708 replaces any id set there.
		setFunctionId(708);
	}
}
