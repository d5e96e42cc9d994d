/*
 * Builds a request to system 103 with function id 300, or wraps a received body through the byte[]
 * constructor. The request carries an account, exchange, code, business type and query mode. The
 * reply is read through "enable_amount".
 */
package com.wellebex.sdk.comm.packet.biz.trade.query;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Holding (enable amount) query of the new third market (300).
 */
public class HoldingQuery extends TradePacket {
	public static final int FUNCTION_ID = 300;

	public HoldingQuery() {
		super(103, FUNCTION_ID);
	}

	public HoldingQuery(byte[] body) {
		super(body);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}

	public void setExchangeType(String exchangeType) {
		putParam("exchange_type", exchangeType);
	}

	public void setStockCode(String stockCode) {
		putParam("stock_code", stockCode);
	}

	public void setBizType(String bizType) {
		putParam("biz_type", bizType);
	}

	/**
	 * The query mode is passed on as the caller's string; this class gives it no default.
	 */
	public void setQueryMode(String queryMode) {
		putParam("query_mode", queryMode);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
