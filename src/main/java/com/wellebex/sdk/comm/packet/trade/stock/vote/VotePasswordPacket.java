package com.wellebex.sdk.comm.packet.trade.stock.vote;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Net vote password entrust (302).
 */
public class VotePasswordPacket extends TradePacket {
	public static final int FUNCTION_ID = 302;

	public VotePasswordPacket(byte[] body) {
		super(body);
	}
}
