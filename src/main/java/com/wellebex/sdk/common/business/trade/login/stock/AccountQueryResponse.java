/*
 * Account query reply: wraps a received body, or starts an empty 20057 packet, and reads
 * account_number and id_number by name.
 */
package com.wellebex.sdk.common.business.trade.login.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 20057 of system 103.
 */
public class AccountQueryResponse extends TradeRequest {
	public AccountQueryResponse() {
		setSystemNo(103);
		setFunctionId(20057);
	}

	public AccountQueryResponse(byte[] body) {
		super(body);
		// After super(body), so 20057 replaces any id set by that constructor.
		setFunctionId(20057);
	}

	public String getAccountNumber() {
		return getString("account_number");
	}

	public String getIdNumber() {
		return getString("id_number");
	}
}
