/*
 * Declares the function 602 trade packet with no parameters or readers of its own; the body
 * constructor re-stamps only the function id.
 */
package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 602 of system 103.
 */
public class AgreementStatusRequest extends TradeRequest {
	public AgreementStatusRequest() {
		setSystemNo(103);
		setFunctionId(602);
	}

	public AgreementStatusRequest(byte[] body) {
		super(body);
		setFunctionId(602);
	}
}
