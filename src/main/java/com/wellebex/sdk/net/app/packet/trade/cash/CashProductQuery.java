package com.wellebex.sdk.net.app.packet.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Cash product query (ETF, bank and cash products): a trade packet, function 8201 of system 103.
 */
public class CashProductQuery extends TradeRequest {
	public CashProductQuery() {
		super(103, 8201);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}
}
