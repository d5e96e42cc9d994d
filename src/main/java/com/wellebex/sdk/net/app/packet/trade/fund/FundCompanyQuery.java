package com.wellebex.sdk.net.app.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund company query (funds): a trade packet, function 7406 of system 103.
 */
public class FundCompanyQuery extends TradeRequest {
	public FundCompanyQuery() {
		super(103, 7406);
	}
}
