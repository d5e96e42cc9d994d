package com.wellebex.sdk.common.biz.base.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class CreditBalanceResponse extends TradeRequest {
	public CreditBalanceResponse() {
	}

	public CreditBalanceResponse(byte[] body) {
		super(body);
	}

	public String getBalance() {
		return getString("balance");
	}
}
