/*
 * Builds a query under system 103 from two text parameters; there is no body constructor, so a
 * reply cannot be wrapped by this class.
 */
package com.wellebex.sdk.comm.api.packet.trade.query;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Pledge financing withdraw list query (7787).
 */
public class WithdrawListQuery extends TradePacket {
	public static final int FUNCTION_ID = 7787;

	public WithdrawListQuery() {
		super(103, FUNCTION_ID);
	}

	public void setQueryType(String queryType) {
		putParam("query_type", queryType);
	}

	public void setBusinessType(String businessType) {
		putParam("business_type", businessType);
	}
}
