package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Margin stock query (margin trading): a trade packet, function 706 of system 112.
 */
public class MarginStockQuery extends TradeRequest {
	public MarginStockQuery() {
		super(112, 706);
	}
}
