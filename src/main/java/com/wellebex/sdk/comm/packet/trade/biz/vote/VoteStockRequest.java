package com.wellebex.sdk.comm.packet.trade.biz.vote;

import com.wellebex.protocol.common.business.packet.trade.AuthProductResponse;

/**
 * Net vote meeting and stock query (7806); the vote screens send it as they send the motion
 * query, so it is one of the same requests.
 */
public class VoteStockRequest extends AuthProductResponse {
	public static final int FUNCTION_ID = 7806;

	public VoteStockRequest() {
		super(103, FUNCTION_ID);
	}

	public void setParameter(String name, String value) {
		putParam(name, value);
	}
}
