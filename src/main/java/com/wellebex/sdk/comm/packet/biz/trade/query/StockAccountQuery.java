/*
 * Builds a request to system 103 with function id 407 from a stock code and exchange, or wraps a
 * received body. The getters read "holder_code" and "stock_account" of the reply.
 */
package com.wellebex.sdk.comm.packet.biz.trade.query;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Stock account (holder) query (407).
 */
public class StockAccountQuery extends TradePacket {
	public static final int FUNCTION_ID = 407;

	public StockAccountQuery() {
		super(103, FUNCTION_ID);
	}

	public StockAccountQuery(byte[] body) {
		super(body);
	}

	public void setStockCode(String stockCode) {
		putParam("stock_code", stockCode);
	}

	public void setExchangeType(String exchangeType) {
		putParam("exchange_type", exchangeType);
	}

	/**
	 * Reads the raw "holder_code" string of the reply.
	 */
	public String getHolderCode() {
		return getString("holder_code");
	}

	public String getStockAccount() {
		return getString("stock_account");
	}
}
