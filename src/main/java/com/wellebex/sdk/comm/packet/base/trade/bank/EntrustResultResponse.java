/*
 * Reads a bank product redemption reply and exposes its entrust number as text, from the
 * entrust_no column.
 */
package com.wellebex.sdk.comm.packet.base.trade.bank;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Bank product redemption reply (10313).
 */
public class EntrustResultResponse extends TradePacket {
	public static final int FUNCTION_ID = 10313;

	public EntrustResultResponse(byte[] body) {
		super(body);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
