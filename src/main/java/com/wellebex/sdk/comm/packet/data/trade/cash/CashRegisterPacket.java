/*
 * Wraps the 7475 reply body and adds only the function id, so its fields are read through
 * inherited TradePacket methods.
 */
package com.wellebex.sdk.comm.packet.data.trade.cash;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Cash product register reply (7475).
 */
public class CashRegisterPacket extends TradePacket {
	public static final int FUNCTION_ID = 7475;

	public CashRegisterPacket(byte[] body) {
		super(body);
	}
}
