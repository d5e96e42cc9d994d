package com.wellebex.sdk.packet.body.data.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund split query (funds): a trade packet, function 7441 of system 103.
 */
public class FundSplitQuery extends TradeRequest {
	public FundSplitQuery() {
		super(103, 7441);
	}

	public void setAccountCode(String value) {
		putParam("fund_account", value);
	}

	public void setFundCode(String value) {
		putParam("fund_code", value);
	}
}
