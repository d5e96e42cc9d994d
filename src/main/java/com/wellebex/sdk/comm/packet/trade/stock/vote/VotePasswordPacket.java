/*
 * Builds the 302 entrust on TradeRequest and sets the function id after the implicit superclass
 * constructor has run, or wraps a body of bytes as a received packet.
 */
package com.wellebex.sdk.comm.packet.trade.stock.vote;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Net vote password entrust (302).
 */
public class VotePasswordPacket extends TradeRequest {
	public static final int FUNCTION_ID = 302;

	public VotePasswordPacket() {
		setFunctionId(FUNCTION_ID);
	}

	public VotePasswordPacket(byte[] body) {
		super(body);
	}
}
