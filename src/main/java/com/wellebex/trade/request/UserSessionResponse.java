package com.wellebex.trade.request;

import com.wellebex.sdk.common.business.trade.login.option.OptionLoginRequest;

/**
 * A trade packet, function 200 of system 103: the login request under the name the margin login uses.
 */
public class UserSessionResponse extends OptionLoginRequest {
	public UserSessionResponse() {
	}

	public UserSessionResponse(byte[] body) {
		super(body);
	}
}
