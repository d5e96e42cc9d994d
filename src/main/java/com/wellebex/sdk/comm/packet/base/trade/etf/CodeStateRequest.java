/*
 * Builds a request to system 103 with function id 6304. It adds no setters, so any params go
 * through the inherited putParam.
 */
package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * ETF code state query (6304).
 */
public class CodeStateRequest extends TradePacket {
	public static final int FUNCTION_ID = 6304;

	public CodeStateRequest() {
		super(103, FUNCTION_ID);
	}
}
