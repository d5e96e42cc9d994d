package com.wellebex.sdk.comm.packet.data.trade.fund;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Cash product list (7413).
 */
public class CashProductPacket extends TradePacket {
	public static final int FUNCTION_ID = 7413;

	public CashProductPacket(byte[] body) {
		super(body);
	}
}
