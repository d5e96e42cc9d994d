package com.wellebex.sdk.protocol.packet.business.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 1502 of system 103.
 */
public class FlagRequest extends TradeRequest {
	public FlagRequest() {
		setSystemNo(103);
		setFunctionId(1502);
	}

	public FlagRequest(byte[] body) {
		super(body);
		setFunctionId(1502);
	}
}
