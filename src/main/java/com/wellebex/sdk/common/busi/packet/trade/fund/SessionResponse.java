/*
 * Puts system 103 and function 28017 on the base stock login request, after that base constructor
 * has run.
 */
package com.wellebex.sdk.common.busi.packet.trade.fund;

import com.wellebex.sdk.common.business.trade.login.stock.LoginRequest;

/**
 * A trade packet, function 28017 of system 103.
 */
public class SessionResponse extends LoginRequest {
	public SessionResponse() {
		setSystemNo(103);
		setFunctionId(28017);
	}

	public SessionResponse(byte[] body) {
		super(body);
		setFunctionId(28017);
	}
}
