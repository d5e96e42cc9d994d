/*
 * Builds a cancel request under system 103 that carries only the fund account, as a text
 * parameter.
 */
package com.wellebex.sdk.comm.biz.trade.fund.cash;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Withdraw reserve cancel request (512).
 */
public class ReserveCancelRequest extends TradePacket {
	public static final int FUNCTION_ID = 512;

	public ReserveCancelRequest() {
		super(103, FUNCTION_ID);
	}

	public void setFundAccount(String fundAccount) {
		putParam("fund_account", fundAccount);
	}
}
