/*
 * Builds the 7805 motion query. setParameter and setFieldValue both pass straight to putParam, so
 * the two are interchangeable.
 */
package com.wellebex.sdk.comm.packet.trade.biz.vote;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Net vote motion query (7805).
 */
public class VoteRequest extends TradePacket {
	public static final int FUNCTION_ID = 7805;

	public VoteRequest() {
		super(103, FUNCTION_ID);
	}

	public void setParameter(String name, String value) {
		putParam(name, value);
	}

	public void setFieldValue(String name, String value) {
		putParam(name, value);
	}
}
