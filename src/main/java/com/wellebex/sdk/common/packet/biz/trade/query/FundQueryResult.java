package com.wellebex.sdk.common.packet.biz.trade.query;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 405 of system 103.
 */
public class FundQueryResult extends TradeRequest {
	public FundQueryResult() {
		setSystemNo(103);
		setFunctionId(405);
	}

	public FundQueryResult(byte[] body) {
		super(body);
		setFunctionId(405);
	}

	public String getAvailableFunds() {
		// The money query (405) answers what is available as enable_balance.
		return getString("enable_balance");
	}
}
