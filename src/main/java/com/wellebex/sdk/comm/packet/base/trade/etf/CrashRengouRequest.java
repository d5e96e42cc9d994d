/*
 * Builds an entrust to system 103 with function id 9832 from string params stored under fixed
 * keys. The byte[] constructor wraps a received body instead, so the same type can also hold the
 * reply.
 */
package com.wellebex.sdk.comm.packet.base.trade.etf;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * ETF cash subscription (ren gou) entrust.
 */
public class CrashRengouRequest extends TradePacket {
	public static final int FUNCTION_ID = 9832;

	public CrashRengouRequest() {
		super(103, FUNCTION_ID);
	}

	public CrashRengouRequest(byte[] body) {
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

	public void setState(String state) {
		putParam("state", state);
	}

	/**
	 * The amount is passed on as the caller's string, with no numeric check in this class.
	 */
	public void setEntrustAmount(String entrustAmount) {
		putParam("entrust_amount", entrustAmount);
	}
}
