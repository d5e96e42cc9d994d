/*
 * Builds the function 1500 request: the empty constructor stamps system 103 and function 1500, and
 * setFilter adds the filter parameter before sending.
 */
package com.wellebex.sdk.protocol.packet.business.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 1500 of system 103.
 */
public class FundListMessage extends TradeRequest {
	public FundListMessage() {
		setSystemNo(103);
		setFunctionId(1500);
	}

	public FundListMessage(byte[] body) {
		super(body);
		setFunctionId(1500);
	}

	public void setFilter(String value) {
		putParam("filter", value);
	}
}
