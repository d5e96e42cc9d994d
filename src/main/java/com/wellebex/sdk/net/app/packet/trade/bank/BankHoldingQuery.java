package com.wellebex.sdk.net.app.packet.trade.bank;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Bank holding query (ETF, bank and cash products): a trade packet, function 8103 of system 103.
 */
public class BankHoldingQuery extends TradeRequest {
	public BankHoldingQuery() {
		super(103, 8103);
	}

	public void setProductCode(String value) {
		putParam("prod_code", value);
	}
}
