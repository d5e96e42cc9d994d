package com.wellebex.sdk.net.app.packet.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Futures holding query (futures): a trade packet, function 1505 of system 111.
 */
public class FuturesHoldingQuery extends TradeRequest {
	public FuturesHoldingQuery() {
		super(111, 1505);
	}
}
