/*
 * Builds an entrust to system 103 with function id 9830, or wraps a received body through the
 * byte[] constructor. Each setter stores one caller string under a fixed key.
 */
package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * ETF subscription (shen gou) entrust.
 */
public class ShenGouRequest extends TradePacket {
	public static final int FUNCTION_ID = 9830;

	public ShenGouRequest() {
		super(103, FUNCTION_ID);
	}

	public ShenGouRequest(byte[] body) {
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
	 * Both an amount and a money balance can be set. This class does not choose between them or
	 * require either.
	 */
	public void setEntrustAmount(String entrustAmount) {
		putParam("entrust_amount", entrustAmount);
	}

	public void setEntrustBalance(String entrustBalance) {
		putParam("entrust_balance", entrustBalance);
	}
}
