package com.wellebex.sdk.net.app.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Fund deal query (funds): a trade packet, function 7412 of system 103.
 */
public class FundDealQuery extends TradeRequest {
	public FundDealQuery() {
		super(103, 7412);
	}
}
