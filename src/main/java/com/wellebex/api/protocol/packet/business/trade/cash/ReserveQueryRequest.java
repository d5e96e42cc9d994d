package com.wellebex.api.protocol.packet.business.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class ReserveQueryRequest extends TradeRequest {
	public ReserveQueryRequest() {
	}

	public ReserveQueryRequest(byte[] body) {
		super(body);
	}
}
