/*
 * Builds a request to system 103 with function id 28532. Its one param, "query_type", is sent as
 * the caller's raw string.
 */
package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * ETF cash deal query.
 */
public class MoneyDealQueryRequest extends TradePacket {
	public static final int FUNCTION_ID = 28532;

	public MoneyDealQueryRequest() {
		super(103, FUNCTION_ID);
	}

	public void setQueryType(String queryType) {
		putParam("query_type", queryType);
	}
}
