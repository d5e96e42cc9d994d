package com.wellebex.sdk.net.app.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7412 of system 103.
 */
public class FundDealQuery extends TradeRequest {
	public FundDealQuery() {
		super(103, 7412);
	}
}
