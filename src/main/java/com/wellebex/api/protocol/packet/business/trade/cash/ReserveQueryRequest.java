package com.wellebex.api.protocol.packet.business.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 28504 of system 103.
 */
public class ReserveQueryRequest extends TradeRequest {
	public ReserveQueryRequest() {
		setSystemNo(103);
		setFunctionId(28504);
	}

	public ReserveQueryRequest(byte[] body) {
		super(body);
		setFunctionId(28504);
	}
}
