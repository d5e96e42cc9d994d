package com.wellebex.sdk.common.business.trade.login.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class AccountQueryResponse extends TradeRequest {
	public AccountQueryResponse() {
	}

	public AccountQueryResponse(byte[] body) {
		super(body);
	}

	public String getAccountNumber() {
		return getString("account_number");
	}

	public String getIdNumber() {
		return getString("id_number");
	}
}
