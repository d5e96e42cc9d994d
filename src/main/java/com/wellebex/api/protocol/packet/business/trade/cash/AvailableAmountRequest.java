/*
 * Builds a trade request for one fund, named by code and company. The empty constructor sets
 * system and function; the body constructor sets only the function after handing the body to
 * TradeRequest.
 */
package com.wellebex.api.protocol.packet.business.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7472 of system 103.
 */
public class AvailableAmountRequest extends TradeRequest {
	public AvailableAmountRequest() {
		setSystemNo(103);
		setFunctionId(7472);
	}

	public AvailableAmountRequest(byte[] body) {
		super(body);
		setFunctionId(7472);
	}

	public void setFundCode(String value) {
		putParam("fund_code", value);
	}

	public void setFundCompany(String value) {
		putParam("fund_company", value);
	}
}
