/*
 * Account login request: the account goes in under the key account_content and the system type
 * under system_type, both as text.
 */
package com.wellebex.sdk.common.business.trade.account;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 20056 of system 103.
 */
public class AccountLoginRequest extends TradeRequest {
	public AccountLoginRequest() {
		setSystemNo(103);
		setFunctionId(20056);
	}

	public AccountLoginRequest(byte[] body) {
		super(body);
		// After super(body); 7414-style override: 20056 replaces any id set there.
		setFunctionId(20056);
	}

	public void setAccount(String value) {
		putParam("account_content", value);
	}

	public void setSystemType(String value) {
		putParam("system_type", value);
	}
}
