package com.wellebex.sdk.net.app.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund list query (funds): a trade packet, function 7408 of system 103.
 */
public class FundListQuery extends TradeRequest {
	public FundListQuery() {
		super(103, 7408);
	}
}
