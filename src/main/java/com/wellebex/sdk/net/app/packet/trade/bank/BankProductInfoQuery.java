package com.wellebex.sdk.net.app.packet.trade.bank;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Bank product info query (ETF, bank and cash products): a trade packet, function 8102 of system 103.
 */
public class BankProductInfoQuery extends TradeRequest {
	public BankProductInfoQuery() {
		super(103, 8102);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}
}
