/*
 * Builds the reserve list request for sending and reads its reply, whose getters return one
 * reserve's account, balance and valid date as text.
 */
package com.wellebex.sdk.comm.biz.trade.fund.cash;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Withdraw reserve list query (513); one row per reserve.
 */
public class ReserveListQuery extends TradePacket {
	public static final int FUNCTION_ID = 513;

	public ReserveListQuery() {
		super(103, FUNCTION_ID);
	}

	/**
	 * Reads a reply body that came back from the server.
	 */
	public ReserveListQuery(byte[] body) {
		super(body);
	}

	public String getFundAccount() {
		return getString("fund_account");
	}

	public String getBalance() {
		return getString("balance");
	}

	public String getValidDate() {
		return getString("valid_date");
	}
}
