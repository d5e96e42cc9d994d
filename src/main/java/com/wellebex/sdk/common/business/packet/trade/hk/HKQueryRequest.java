/*
 * Builds the system-103, function-7768 query with business_type and client_type parameters;
 * HKAccountRequest and HKWithdrawRequest send client_type under the same key.
 */
package com.wellebex.sdk.common.business.packet.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7768 of system 103.
 */
public class HKQueryRequest extends TradeRequest {
	public HKQueryRequest() {
		setSystemNo(103);
		setFunctionId(7768);
	}

	public HKQueryRequest(byte[] body) {
		super(body);
		setFunctionId(7768);
	}

	public void setBusinessType(String value) {
		putParam("business_type", value);
	}

	public void setClientType(String value) {
		putParam("client_type", value);
	}
}
