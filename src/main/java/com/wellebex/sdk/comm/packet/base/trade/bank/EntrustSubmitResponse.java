/*
 * Reads the reply to function 10311 from a received body. Its one getter returns the raw
 * "entrust_no" string of the reply.
 */
package com.wellebex.sdk.comm.packet.base.trade.bank;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Bank product subscription reply (10311).
 */
public class EntrustSubmitResponse extends TradePacket {
	public static final int FUNCTION_ID = 10311;

	public EntrustSubmitResponse(byte[] body) {
		super(body);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
