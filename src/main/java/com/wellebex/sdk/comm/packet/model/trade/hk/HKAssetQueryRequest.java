/*
 * Builds the 7766 request from 103 and the function id, then stores the exchange type and stock
 * account as named string parameters. It has no body constructor, so it serves only as a request.
 */
package com.wellebex.sdk.comm.packet.model.trade.hk;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * HK connect asset (holdings) query (7766).
 */
public class HKAssetQueryRequest extends TradePacket {
	public static final int FUNCTION_ID = 7766;

	public HKAssetQueryRequest() {
		super(103, FUNCTION_ID);
	}

	public void setExchangeType(String exchangeType) {
		putParam("exchange_type", exchangeType);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}
}
