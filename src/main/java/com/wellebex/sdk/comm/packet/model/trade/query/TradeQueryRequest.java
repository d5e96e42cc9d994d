package com.wellebex.sdk.comm.packet.model.trade.query;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Fund (money) query (405) of the fixed-price pages.
 */
public class TradeQueryRequest extends TradePacket {
	public static final int FUNCTION_ID = 405;

	public TradeQueryRequest() {
		super(103, FUNCTION_ID);
	}
}
