package com.wellebex.sdk.net.app.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund cancel query (funds): a trade packet, function 7405 of system 103.
 */
public class FundCancelQuery extends TradeRequest {
	public FundCancelQuery() {
		super(103, 7405);
	}

	public void setFundCode(String value) {
		putParam("fund_code", value);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
