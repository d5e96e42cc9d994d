/*
 * Builds a change request under system 103 with fund account, day and amount as text parameters;
 * this class does not check or format the day or amount.
 */
package com.wellebex.sdk.comm.biz.trade.fund.cash;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Withdraw reserve change request (511).
 */
public class ReserveChangeRequest extends TradePacket {
	public static final int FUNCTION_ID = 511;

	public ReserveChangeRequest() {
		super(103, FUNCTION_ID);
	}

	public void setFundAccount(String fundAccount) {
		putParam("fund_account", fundAccount);
	}

	public void setDay(String day) {
		putParam("day", day);
	}

	public void setAmount(String amount) {
		putParam("amount", amount);
	}
}
