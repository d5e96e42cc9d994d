package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class ExchangeTypeRequest extends TradeRequest {
	public ExchangeTypeRequest() {
	}

	public ExchangeTypeRequest(byte[] body) {
		super(body);
	}
}
