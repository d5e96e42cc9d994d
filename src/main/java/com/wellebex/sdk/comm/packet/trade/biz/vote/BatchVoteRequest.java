/*
 * Builds the 28558 batch vote request, whose parameters are stored through setParameter under any
 * name and value the caller gives.
 */
package com.wellebex.sdk.comm.packet.trade.biz.vote;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Net vote batch submit (28558).
 */
public class BatchVoteRequest extends TradePacket {
	public static final int FUNCTION_ID = 28558;

	public BatchVoteRequest() {
		super(103, FUNCTION_ID);
	}

	public void setParameter(String name, String value) {
		putParam(name, value);
	}
}
