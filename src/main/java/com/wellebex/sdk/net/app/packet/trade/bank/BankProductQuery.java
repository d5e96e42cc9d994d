package com.wellebex.sdk.net.app.packet.trade.bank;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Bank product query (ETF, bank and cash products): a trade packet, function 8101 of system 103.
 */
public class BankProductQuery extends TradeRequest {
	public BankProductQuery() {
		super(103, 8101);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}
}
