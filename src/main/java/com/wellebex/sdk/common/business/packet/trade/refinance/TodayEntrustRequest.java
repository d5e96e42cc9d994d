/*
 * Builds the system-103, function-9055 query with one query_type parameter, the key
 * CreditQueryRequest and RepurchaseContractPacket also send.
 */
package com.wellebex.sdk.common.business.packet.trade.refinance;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 9055 of system 103.
 */
public class TodayEntrustRequest extends TradeRequest {
	public TodayEntrustRequest() {
		setSystemNo(103);
		setFunctionId(9055);
	}

	public TodayEntrustRequest(byte[] body) {
		super(body);
		setFunctionId(9055);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
