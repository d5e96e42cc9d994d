/*
 * A trade packet for function 7768 of system 103 with one parameter, the query type.
 */
package com.wellebex.protocol.core.packet.business.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7768 of system 103.
 */
public class HKWithdrawListQuery extends TradeRequest {
	public HKWithdrawListQuery() {
		setSystemNo(103);
		setFunctionId(7768);
	}

	/**
	 * Sets only the function id after super(body).
	 */
	public HKWithdrawListQuery(byte[] body) {
		super(body);
		setFunctionId(7768);
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
