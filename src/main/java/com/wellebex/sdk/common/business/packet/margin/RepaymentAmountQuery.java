/*
 * Asks system 103 for function 717 with one money_type; CashRepaymentRequest, function 716, sends
 * the same money_type key.
 */
package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 717 of system 103.
 */
public class RepaymentAmountQuery extends TradeRequest {
	public RepaymentAmountQuery() {
		setSystemNo(103);
		setFunctionId(717);
	}

	public RepaymentAmountQuery(byte[] body) {
		super(body);
		setFunctionId(717);
	}

	public void setMoneyType(String value) {
		putParam("money_type", value);
	}
}
