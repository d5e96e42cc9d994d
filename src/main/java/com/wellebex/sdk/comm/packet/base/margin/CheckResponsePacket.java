package com.wellebex.sdk.comm.packet.base.margin;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Enable amount reply of a credit account (301).
 */
public class CheckResponsePacket extends TradePacket {
	public static final int FUNCTION_ID = 301;

	public CheckResponsePacket(byte[] body) {
		super(body);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
