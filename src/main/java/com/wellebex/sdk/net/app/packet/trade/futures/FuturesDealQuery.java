package com.wellebex.sdk.net.app.packet.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Futures deal query (futures): a trade packet, function 1506 of system 111.
 */
public class FuturesDealQuery extends TradeRequest {
	public FuturesDealQuery() {
		super(111, 1506);
	}
}
