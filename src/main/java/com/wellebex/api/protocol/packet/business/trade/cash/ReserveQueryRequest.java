package com.wellebex.api.protocol.packet.business.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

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
