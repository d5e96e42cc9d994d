package com.wellebex.protocol.common.business.packet.eligibility;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;

public class AccountEligRequest extends AuthProductResponse {
	public AccountEligRequest() {
	}

	public AccountEligRequest(byte[] body) {
		super(body);
	}
}
