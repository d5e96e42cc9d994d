/*
 * Reads a fund balance reply and exposes only its enable_balance column, as text rather than a
 * parsed number.
 */
package com.wellebex.sdk.comm.packet.base.fund.account.balance;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Fund balance reply (819206).
 */
public class FundBalancePacket extends TradePacket {
	public static final int FUNCTION_ID = 819206;

	public FundBalancePacket(byte[] body) {
		super(body);
	}

	public String getEnableBalance() {
		return getString("enable_balance");
	}
}
