package com.wellebex.sdk.net.app.packet.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Cash holding query (ETF, bank and cash products): a trade packet, function 8202 of system 103.
 */
public class CashHoldingQuery extends TradeRequest {
	public CashHoldingQuery() {
		super(103, 8202);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}
}
