package com.wellebex.sdk.protocol.packet.biz.common;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * The code types of the held stocks (function 200 of system 104), one row per stock.
 */
public class CodeTypePacket extends TradeRequest {
	public CodeTypePacket() {
		setSystemNo(104);
		setFunctionId(200);
	}

	public CodeTypePacket(byte[] body) {
		super(body);
		setFunctionId(200);
	}

	/** The code type of the current row; null when the row has none. */
	public Long getCodeType() {
		try {
			return Long.valueOf(getString("code_type").trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	public String getStockCode() {
		return getString("stock_code");
	}
}
