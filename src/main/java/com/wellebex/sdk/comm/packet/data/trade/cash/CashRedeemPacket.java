/*
 * Wraps the 7473 reply body and adds only the function id, so its fields come from inherited
 * TradePacket methods.
 */
package com.wellebex.sdk.comm.packet.data.trade.cash;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Cash product redeem reply (7473).
 */
public class CashRedeemPacket extends TradePacket {
	public static final int FUNCTION_ID = 7473;

	public CashRedeemPacket(byte[] body) {
		super(body);
	}
}
