/*
 * Wraps a received reply body. It adds only the constant 818570 and no getters of its own.
 */
package com.wellebex.sdk.comm.packet.biz.remind;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Stock remind add / change / delete reply (818570-818572).
 */
public class RemindResultPacket extends TradePacket {
	public static final int FUNCTION_ID = 818570;

	public RemindResultPacket(byte[] body) {
		super(body);
	}
}
