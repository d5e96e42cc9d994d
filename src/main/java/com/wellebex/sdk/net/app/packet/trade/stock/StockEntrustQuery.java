package com.wellebex.sdk.net.app.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Stock entrust query (stock trading): a trade packet, function 401 of system 103.
 */
public class StockEntrustQuery extends TradeRequest {
	public StockEntrustQuery() {
		super(103, 401);
	}

	public void setEndDate(String value) {
		putParam("end_date", value);
	}

	public void setPositionStr(String value) {
		putParam("position_str", value);
	}

	public void setStartDate(String value) {
		putParam("begin_date", value);
	}
}
