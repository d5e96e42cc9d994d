package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class RepaymentAmountQuery extends TradeRequest {
	public RepaymentAmountQuery() {
	}

	public RepaymentAmountQuery(byte[] body) {
		super(body);
	}

	public void setMoneyType(String value) {
		putParam("money_type", value);
	}
}
