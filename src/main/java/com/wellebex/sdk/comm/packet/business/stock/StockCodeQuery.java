/*
 * Builds a request to system 103 with function id 217 keyed by "stock_code", or wraps a received
 * body. The reply is read through "secu_code" and "stock_name".
 */
package com.wellebex.sdk.comm.packet.business.stock;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Stock code lookup (217).
 */
public class StockCodeQuery extends TradePacket {
	public static final int FUNCTION_ID = 217;

	public StockCodeQuery() {
		super(103, FUNCTION_ID);
	}

	public StockCodeQuery(byte[] body) {
		super(body);
	}

	public void setStockCode(String stockCode) {
		putParam("stock_code", stockCode);
	}

	/**
	 * The reply code is read from "secu_code", not from the "stock_code" key the request writes.
	 */
	public String getSecuCode() {
		return getString("secu_code");
	}

	public String getStockName() {
		return getString("stock_name");
	}
}
