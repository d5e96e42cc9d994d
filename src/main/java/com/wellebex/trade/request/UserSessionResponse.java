package com.wellebex.trade.request;

import com.wellebex.sdk.common.business.trade.login.stock.LoginRequest;

/**
 * A trade packet, function 200 of system 103.
 */
public class UserSessionResponse extends LoginRequest {
	public UserSessionResponse() {
		setSystemNo(103);
		setFunctionId(200);
	}

	public UserSessionResponse(byte[] body) {
		super(body);
		setFunctionId(200);
	}
}
