/*
 * Puts system 103 and function 7805 on its base class and adds no fields; the body constructor
 * sets only the function id.
 */
package com.wellebex.sdk.common.busi.model.trade.vote;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;

/**
 * A trade packet, function 7805 of system 103.
 */
public class VoteOptionRequest extends AuthProductResponse {
	public VoteOptionRequest() {
		setSystemNo(103);
		setFunctionId(7805);
	}

	public VoteOptionRequest(byte[] body) {
		super(body);
		setFunctionId(7805);
	}
}
