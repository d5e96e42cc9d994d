package com.wellebex.sdk.comm.biz.trade.fund.cash;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Withdraw reserve days query (28413); one row per day that can be reserved.
 */
public class WithdrawDaysQuery extends TradePacket {
	public static final int FUNCTION_ID = 28413;

	public WithdrawDaysQuery() {
		super(103, FUNCTION_ID);
	}

	public WithdrawDaysQuery(byte[] body) {
		super(body);
	}

	public void setFundAccount(String fundAccount) {
		putParam("fund_account", fundAccount);
	}

	public String getDay() {
		return getString("day");
	}
}
