/*
 * Option login: a LoginRequest with the same system 103 and function 200, so it keeps every login
 * setter and getter unchanged.
 */
package com.wellebex.sdk.common.business.trade.login.option;

import com.wellebex.sdk.common.business.trade.login.stock.LoginRequest;

/**
 * A trade packet, function 200 of system 103.
 */
public class OptionLoginRequest extends LoginRequest {
	public OptionLoginRequest() {
		setSystemNo(103);
		// The implicit super() has already set 103 and 200; these calls set the same values again.
		setFunctionId(200);
	}

	public OptionLoginRequest(byte[] body) {
		super(body);
		setFunctionId(200);
	}
}
