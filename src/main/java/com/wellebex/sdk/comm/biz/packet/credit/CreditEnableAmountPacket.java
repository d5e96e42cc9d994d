/*
 * Wraps a parsed credit reply and reads its max_amount column from the current row as text.
 */
package com.wellebex.sdk.comm.biz.packet.credit;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Enable amount reply of a credit account (301).
 */
public class CreditEnableAmountPacket extends TradePacket {
	/**
	 * EnableAmountPacket uses the same id 301 but reads enable_amount instead.
	 */
	public static final int FUNCTION_ID = 301;

	public CreditEnableAmountPacket(byte[] body) {
		super(body);
	}

	public String getMaxAmount() {
		return getString("max_amount");
	}
}
