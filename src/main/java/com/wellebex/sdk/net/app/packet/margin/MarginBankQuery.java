package com.wellebex.sdk.net.app.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.stock.StockBankQuery;

/**
 * Margin bank query (margin trading): a trade packet, function 709 of system 112.
 */
public class MarginBankQuery extends StockBankQuery {
	public MarginBankQuery() {
		setSystemNo(112);
		setFunctionId(709);
	}
}
