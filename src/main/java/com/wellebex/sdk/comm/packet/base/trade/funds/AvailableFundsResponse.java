/*
 * Wraps a received body of the reply to function 405. Its one getter exposes the raw
 * "enable_balance" string.
 */
package com.wellebex.sdk.comm.packet.base.trade.funds;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Available funds reply (405).
 */
public class AvailableFundsResponse extends TradePacket {
	public static final int FUNCTION_ID = 405;

	public AvailableFundsResponse(byte[] body) {
		super(body);
	}

	/**
	 * The value is returned as the raw string; any numeric parsing is left to the caller.
	 */
	public String getAvailableFunds() {
		return getString("enable_balance");
	}
}
