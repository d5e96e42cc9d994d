package com.wellebex.sdk.net.app.packet.trade.pledge;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Pledge product query (stock trading): a trade packet, function 7201 of system 103.
 */
public class PledgeProductQuery extends TradeRequest {
	public PledgeProductQuery() {
		super(103, 7201);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}
}
