package com.wellebex.sdk.net.app.packet.trade.pledge;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Pledge quote query (stock trading): a trade packet, function 7202 of system 103.
 */
public class PledgeQuoteQuery extends TradeRequest {
	public PledgeQuoteQuery() {
		super(103, 7202);
	}

	public void setTerm(String value) {
		putParam("term", value);
	}
}
