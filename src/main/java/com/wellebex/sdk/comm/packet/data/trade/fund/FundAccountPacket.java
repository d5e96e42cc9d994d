/*
 * Wraps the 7414 reply body and adds only the function id, so its fields are read through
 * inherited TradePacket methods.
 */
package com.wellebex.sdk.comm.packet.data.trade.fund;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Cash product holder status reply (7414).
 */
public class FundAccountPacket extends TradePacket {
	public static final int FUNCTION_ID = 7414;

	public FundAccountPacket(byte[] body) {
		super(body);
	}
}
