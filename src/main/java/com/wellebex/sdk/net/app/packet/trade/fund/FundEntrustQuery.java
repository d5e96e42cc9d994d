package com.wellebex.sdk.net.app.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund entrust query (funds): a trade packet, function 7410 of system 103.
 */
public class FundEntrustQuery extends TradeRequest {
	public FundEntrustQuery() {
		super(103, 7410);
	}
}
