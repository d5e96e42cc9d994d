package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * The margin rates (function 602 of system 112, which goes out without a fund account), read by
 * column name like its base TradeRequest.
 */
public class ExchangeQueryRequest extends TradeRequest {
	public ExchangeQueryRequest() {
		setSystemNo(112);
		setFunctionId(602);
	}

	public ExchangeQueryRequest(byte[] body) {
		super(body);
	}
}
