package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class ExchangeQueryRequest extends TradeRequest {
	public ExchangeQueryRequest() {
	}

	public ExchangeQueryRequest(byte[] body) {
		super(body);
	}
}
