/*
 * Builds the system-103, function-7761 request with client type and stock_account parameters;
 * HKQuoteInfo sets the same two ids on a quote packet base.
 */
package com.wellebex.sdk.common.business.packet.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7761 of system 103.
 */
public class HKAccountRequest extends TradeRequest {
	public HKAccountRequest() {
		setSystemNo(103);
		setFunctionId(7761);
	}

	public HKAccountRequest(byte[] body) {
		super(body);
		setFunctionId(7761);
	}

	public void setClientType(String value) {
		putParam("client_type", value);
	}

	public void setShareholderCode(String value) {
		putParam("stock_account", value);
	}
}
