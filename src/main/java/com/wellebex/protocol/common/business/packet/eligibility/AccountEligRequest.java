/*
 * A packet for function 415 of system 103, built on AuthProductResponse.
 */
package com.wellebex.protocol.common.business.packet.eligibility;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;

/**
 * A trade packet, function 415 of system 103.
 */
public class AccountEligRequest extends AuthProductResponse {
	/**
	 * The implicit base constructor first sets system 103 and function 28558, and the function is
	 * then replaced by 415.
	 */
	public AccountEligRequest() {
		setSystemNo(103);
		setFunctionId(415);
	}

	public AccountEligRequest(byte[] body) {
		super(body);
		setFunctionId(415);
	}
}
