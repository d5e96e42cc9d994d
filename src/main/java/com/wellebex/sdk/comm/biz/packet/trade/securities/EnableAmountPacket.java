/*
 * Wraps a parsed securities reply and reads its enable_amount column from the current row as text.
 */
package com.wellebex.sdk.comm.biz.packet.trade.securities;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Enable amount reply of a securities account (301).
 */
public class EnableAmountPacket extends TradePacket {
	/**
	 * CreditEnableAmountPacket uses the same 301, so the class chosen for a reply decides which
	 * column is read.
	 */
	public static final int FUNCTION_ID = 301;

	public EnableAmountPacket(byte[] body) {
		super(body);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
