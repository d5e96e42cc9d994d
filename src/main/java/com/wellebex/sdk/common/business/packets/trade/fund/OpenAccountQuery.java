/*
 * Account opening query: the constructors set the ids, and setFundCompany adds the fund company as
 * the fund_company parameter.
 */
package com.wellebex.sdk.common.business.packets.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7415 of system 103.
 */
public class OpenAccountQuery extends TradeRequest {
	public OpenAccountQuery() {
		setSystemNo(103);
		setFunctionId(7415);
	}

	public OpenAccountQuery(byte[] body) {
		super(body);
		// Set after super(body), so 7415 overrides any id read there.
		setFunctionId(7415);
	}

	public void setFundCompany(String value) {
		putParam("fund_company", value);
	}
}
