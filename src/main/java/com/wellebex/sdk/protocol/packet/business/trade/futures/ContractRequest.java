/*
 * Builds the function 1501 request: the empty constructor stamps system and function for sending,
 * and setCode and setFilter add the stock_code and filter parameters before it goes out.
 */
package com.wellebex.sdk.protocol.packet.business.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 1501 of system 103.
 */
public class ContractRequest extends TradeRequest {
	public ContractRequest() {
		setSystemNo(103);
		setFunctionId(1501);
	}

	public ContractRequest(byte[] body) {
		super(body);
		setFunctionId(1501);
	}

	public void setCode(String value) {
		putParam("stock_code", value);
	}

	public void setFilter(String value) {
		putParam("filter", value);
	}
}
