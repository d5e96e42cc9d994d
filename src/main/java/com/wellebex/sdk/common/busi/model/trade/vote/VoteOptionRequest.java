package com.wellebex.sdk.common.busi.model.trade.vote;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;

public class VoteOptionRequest extends AuthProductResponse {
	public VoteOptionRequest() {
	}

	public VoteOptionRequest(byte[] body) {
		super(body);
	}
}
