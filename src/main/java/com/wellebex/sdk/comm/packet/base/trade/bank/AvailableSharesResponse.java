/*
 * Reads a bank product available shares reply, built only from a received body.
 */
package com.wellebex.sdk.comm.packet.base.trade.bank;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Bank product available shares reply (10351).
 */
public class AvailableSharesResponse extends TradePacket {
	public static final int FUNCTION_ID = 10351;

	public AvailableSharesResponse(byte[] body) {
		super(body);
	}

	/**
	 * Served from the enable_amount column, as text.
	 */
	public String getAvailableShares() {
		return getString("enable_amount");
	}
}
