/*
 * A trade request with no parameters of its own; the body constructor does not set the system
 * number.
 */
package com.wellebex.api.protocol.packet.business.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7414 of system 103.
 */
public class FundCompanyQueryRequest extends TradeRequest {
	public FundCompanyQueryRequest() {
		setSystemNo(103);
		setFunctionId(7414);
	}

	public FundCompanyQueryRequest(byte[] body) {
		super(body);
		setFunctionId(7414);
	}
}
