/*
 * Builds an entrust to system 103 with function id 28530, or wraps a received body through the
 * byte[] constructor. Each setter stores one string under a fixed key.
 */
package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * ETF cash subscription entrust.
 */
public class MoneyShenGouRequest extends TradePacket {
	public static final int FUNCTION_ID = 28530;

	public MoneyShenGouRequest() {
		super(103, FUNCTION_ID);
	}

	public MoneyShenGouRequest(byte[] body) {
		super(body);
	}

	public void setExchangeType(String exchangeType) {
		putParam("exchange_type", exchangeType);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}

	public void setStockCode(String stockCode) {
		putParam("stock_code", stockCode);
	}

	/**
	 * This request sends a money balance under "entrust_balance"; the share-based requests send
	 * "entrust_amount" instead.
	 */
	public void setEntrustBalance(String entrustBalance) {
		putParam("entrust_balance", entrustBalance);
	}
}
