package com.wellebex.sdk.net.app.packet.trade.pledge;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Pledge entrust request (stock trading): a trade packet, function 7203 of system 103.
 */
public class PledgeEntrustRequest extends TradeRequest {
	public PledgeEntrustRequest() {
		super(103, 7203);
	}

	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setPrice(String value) {
		putParam("entrust_price", value);
	}

	public void setTerm(String value) {
		putParam("term", value);
	}
}
