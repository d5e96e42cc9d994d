package com.wellebex.sdk.net.app.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund dividend query (funds): a trade packet, function 7404 of system 103.
 */
public class FundDividendQuery extends TradeRequest {
	public FundDividendQuery() {
		super(103, 7404);
	}

	public void setFundCode(String value) {
		putParam("fund_code", value);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
