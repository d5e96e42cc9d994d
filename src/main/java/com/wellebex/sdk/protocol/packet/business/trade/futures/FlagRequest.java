package com.wellebex.sdk.protocol.packet.business.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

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
