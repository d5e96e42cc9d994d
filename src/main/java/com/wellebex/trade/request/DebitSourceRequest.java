/*
 * Serves function 703 both ways: setRequestFlag adds request_flag to an outgoing request, and
 * getEnableAmount reads enable_amount from a received reply as a string.
 */
package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 703 of system 103.
 */
public class DebitSourceRequest extends TradeRequest {
	public DebitSourceRequest() {
		setSystemNo(103);
		setFunctionId(703);
	}

	public DebitSourceRequest(byte[] body) {
		super(body);
		setFunctionId(703);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}

	public void setRequestFlag(String value) {
		putParam("request_flag", value);
	}
}
