/*
 * Fund account query: the no-arg constructor addresses the request, then the setters add the fund
 * company and query mode as named parameters.
 */
package com.wellebex.sdk.common.business.packets.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7414 of system 103.
 */
public class FundAccountQuery extends TradeRequest {
	public FundAccountQuery() {
		setSystemNo(103);
		setFunctionId(7414);
	}

	public FundAccountQuery(byte[] body) {
		super(body);
		// After super(body), so 7414 overrides any id the body gave; no system number is set here.
		setFunctionId(7414);
	}

	public void setFundCompany(String value) {
		putParam("fund_company", value);
	}

	public void setQueryMode(String value) {
		putParam("query_mode", value);
	}
}
