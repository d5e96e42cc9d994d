/*
 * Builds a request to system 103 with function id 9834. It has no setters of its own, so any
 * params go through the inherited putParam.
 */
package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * ETF deal query.
 */
public class DealQueryRequest extends TradePacket {
	public static final int FUNCTION_ID = 9834;

	public DealQueryRequest() {
		super(103, FUNCTION_ID);
	}
}
