package com.wellebex.sdk.net.app.packet.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Futures bank query (futures): a trade packet, function 1511 of system 111.
 */
public class FuturesBankQuery extends TradeRequest {
	public FuturesBankQuery() {
		super(111, 1511);
	}

	public void setBankNo(String value) {
		putParam("bank_no", value);
	}

	public void setMoneyType(String value) {
		putParam("money_type", value);
	}
}
