/*
 * Builds the system-103, function-7416 request with account capital, bank number and client
 * number; ClientInfo reads columns under the same three keys.
 */
package com.wellebex.sdk.common.business.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7416 of system 103.
 */
public class OpenAccountRequest extends TradeRequest {
	public OpenAccountRequest() {
		setSystemNo(103);
		setFunctionId(7416);
	}

	public OpenAccountRequest(byte[] body) {
		super(body);
		setFunctionId(7416);
	}

	/**
	 * Values go through unchanged; none is checked here.
	 */
	public void setAccountCapital(String value) {
		putParam("account_capital", value);
	}

	public void setBankNo(String value) {
		putParam("bank_no", value);
	}

	public void setClientNumber(String value) {
		putParam("client_number", value);
	}
}
