package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A packet read by column name, like its base TradeRequest.
 */
public class ExchangeQueryRequest extends TradeRequest {
	public ExchangeQueryRequest() {
	}

	public ExchangeQueryRequest(byte[] body) {
		super(body);
	}
}
