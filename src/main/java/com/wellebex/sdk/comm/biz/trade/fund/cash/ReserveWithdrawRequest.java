package com.wellebex.sdk.comm.biz.trade.fund.cash;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Withdraw reserve request (28412).
 */
public class ReserveWithdrawRequest extends TradePacket {
	public static final int FUNCTION_ID = 28412;

	public ReserveWithdrawRequest() {
		super(103, FUNCTION_ID);
	}

	public void setDay(String day) {
		putParam("day", day);
	}

	public void setAmount(String amount) {
		putParam("amount", amount);
	}

	public void setFundAccount(String fundAccount) {
		putParam("fund_account", fundAccount);
	}
}
