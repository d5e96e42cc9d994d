/*
 * Builds a request to system 103 with function id 301, or wraps a received body through the byte[]
 * constructor. The request carries an account, exchange, code, price, business type and direction
 * as raw strings. The reply is read through "enable_amount".
 */
package com.wellebex.sdk.comm.packet.biz.trade.query;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Max entrust amount query of the new third market (301).
 */
public class MaxAmountQuery extends TradePacket {
	public static final int FUNCTION_ID = 301;

	public MaxAmountQuery() {
		super(103, FUNCTION_ID);
	}

	public MaxAmountQuery(byte[] body) {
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

	/**
	 * The price is stored as the caller's string; this class does no price or format check.
	 */
	public void setEntrustPrice(String entrustPrice) {
		putParam("entrust_price", entrustPrice);
	}

	public void setBizType(String bizType) {
		putParam("biz_type", bizType);
	}

	public void setEntrustBs(String entrustBs) {
		putParam("entrust_bs", entrustBs);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
