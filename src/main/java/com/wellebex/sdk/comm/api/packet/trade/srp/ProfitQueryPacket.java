/*
 * Wraps a parsed profit reply only, with no request constructor; both getters read one text column
 * of the current row.
 */
package com.wellebex.sdk.comm.api.packet.trade.srp;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Pledge financing profit query (7782).
 */
public class ProfitQueryPacket extends TradePacket {
	public static final int FUNCTION_ID = 7782;

	public ProfitQueryPacket(byte[] body) {
		super(body);
	}

	public String getOpenProfit() {
		return getString("open_profit");
	}

	public String getCloseProfit() {
		return getString("close_profit");
	}
}
