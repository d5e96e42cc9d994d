/*
 * Reads a parsed stock lookup reply, with each getter taking one column of the current row by
 * name, as text or int.
 */
package com.wellebex.sdk.comm.api.packet.search;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Stock code lookup reply (217).
 */
public class StockSearchResult extends TradePacket {
	public static final int FUNCTION_ID = 217;

	public StockSearchResult(byte[] body) {
		super(body);
	}

	public String getCode() {
		return getString("code");
	}

	/**
	 * Reads the code_type column; the reply has no separate market column here.
	 */
	public int getMarketType() {
		return getInt("code_type");
	}

	public String getName() {
		return getString("stock_name");
	}

	public String getSecuCode() {
		return getString("secu_code");
	}
}
