/*
 * Sets system 103 and function 9050 and adds no parameters or readers; the 9052 and 9055 packets
 * beside it add their own.
 */
package com.wellebex.sdk.common.business.packet.trade.refinance;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 9050 of system 103.
 */
public class LoanUserRequest extends TradeRequest {
	public LoanUserRequest() {
		setSystemNo(103);
		setFunctionId(9050);
	}

	public LoanUserRequest(byte[] body) {
		super(body);
		setFunctionId(9050);
	}
}
