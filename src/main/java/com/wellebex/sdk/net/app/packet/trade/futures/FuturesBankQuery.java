package com.wellebex.sdk.net.app.packet.trade.futures;

import com.wellebex.sdk.net.app.packet.trade.stock.StockBankQuery;

/**
 * Futures bank query (futures): a trade packet, function 1511 of system 111.
 */
public class FuturesBankQuery extends StockBankQuery {
	public FuturesBankQuery() {
		setSystemNo(111);
		setFunctionId(1511);
	}
}
