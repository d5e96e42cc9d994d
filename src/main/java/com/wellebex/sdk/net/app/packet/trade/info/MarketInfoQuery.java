package com.wellebex.sdk.net.app.packet.trade.info;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Market info query (stock trading): a trade packet, function 7283 of system 103.
 */
public class MarketInfoQuery extends TradeRequest {
	public MarketInfoQuery() {
		super(103, 7283);
	}
}
