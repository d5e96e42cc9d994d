/*
 * Builds a request to system 103 with function id 28529. It takes two caller strings, "query_type"
 * and "query_flag", which are stored unchanged and not validated.
 */
package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * ETF cash entrust query (28529).
 */
public class MoneyEntrustQueryRequest extends TradePacket {
	public static final int FUNCTION_ID = 28529;

	public MoneyEntrustQueryRequest() {
		super(103, FUNCTION_ID);
	}

	public void setQueryType(String queryType) {
		putParam("query_type", queryType);
	}

	public void setQueryFlag(String queryFlag) {
		putParam("query_flag", queryFlag);
	}
}
