/*
 * Serves function 701 both ways: setQueryMode adds query_mode to an outgoing request, and
 * getEnableReturnAmount reads enable_return_amount from a reply as a string.
 */
package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 701 of system 103.
 */
public class EnableAmountRequest extends TradeRequest {
	public EnableAmountRequest() {
		setSystemNo(103);
		setFunctionId(701);
	}

	public EnableAmountRequest(byte[] body) {
		super(body);
		setFunctionId(701);
	}

	public String getEnableReturnAmount() {
		return getString("enable_return_amount");
	}

	public void setQueryMode(String value) {
		putParam("query_mode", value);
	}
}
