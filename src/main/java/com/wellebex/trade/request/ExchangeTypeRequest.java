/*
 * Declares the function 409 trade packet with no parameters or readers of its own; the body
 * constructor re-stamps only the function id.
 */
package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 409 of system 103.
 */
public class ExchangeTypeRequest extends TradeRequest {
	public ExchangeTypeRequest() {
		setSystemNo(103);
		setFunctionId(409);
	}

	public ExchangeTypeRequest(byte[] body) {
		super(body);
		setFunctionId(409);
	}
}
