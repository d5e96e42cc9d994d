package com.wellebex.sdk.net.app.packet.trade.lending;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Lending entrust request (stock trading): a trade packet, function 7252 of system 103.
 */
public class LendingEntrustRequest extends TradeRequest {
	public LendingEntrustRequest() {
		super(103, 7252);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setTerm(String value) {
		putParam("term", value);
	}
}
