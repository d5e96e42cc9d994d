/*
 * Sends the system-103, function-705 query with a query_type parameter and reads debt_amount from
 * the reply; CreditBalanceResponse uses the same two ids.
 */
package com.wellebex.sdk.common.biz.base.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 705 of system 103.
 */
public class CreditQueryRequest extends TradeRequest {
	public CreditQueryRequest() {
		setSystemNo(103);
		setFunctionId(705);
	}

	public CreditQueryRequest(byte[] body) {
		super(body);
		setFunctionId(705);
	}

	public String getDebtAmount() {
		return getString("debt_amount");
	}

	public void setQueryType(String value) {
		putParam("query_type", value);
	}
}
