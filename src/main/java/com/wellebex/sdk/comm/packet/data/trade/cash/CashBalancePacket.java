/*
 * Wraps the 7472 reply body and reads its "balance" field as a string, leaving any numeric parsing
 * to the caller.
 */
package com.wellebex.sdk.comm.packet.data.trade.cash;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Cash product balance reply (7472).
 */
public class CashBalancePacket extends TradePacket {
	public static final int FUNCTION_ID = 7472;

	public CashBalancePacket(byte[] body) {
		super(body);
	}

	public String getBalance() {
		return getString("balance");
	}
}
