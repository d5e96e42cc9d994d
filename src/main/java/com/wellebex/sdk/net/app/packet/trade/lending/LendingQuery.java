package com.wellebex.sdk.net.app.packet.trade.lending;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Lending query (stock trading): a trade packet, function 7251 of system 103.
 */
public class LendingQuery extends TradeRequest {
	public LendingQuery() {
		super(103, 7251);
	}

	public void setEndDate(String value) {
		putParam("end_date", value);
	}

	public void setStartDate(String value) {
		putParam("begin_date", value);
	}
}
