/*
 * Builds the 7764 entrust order as a request only. Each setter stores one named string parameter,
 * so the amount and price are sent exactly as the caller formats them.
 */
package com.wellebex.sdk.comm.packet.model.trade.hk;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * HK connect entrust (7764).
 */
public class HKEntrustRequest extends TradePacket {
	public static final int FUNCTION_ID = 7764;

	public HKEntrustRequest() {
		super(103, FUNCTION_ID);
	}

	public void setExchangeType(String exchangeType) {
		putParam("exchange_type", exchangeType);
	}

	public void setStockCode(String stockCode) {
		putParam("stock_code", stockCode);
	}

	public void setEntrustAmount(String entrustAmount) {
		putParam("entrust_amount", entrustAmount);
	}

	public void setEntrustPrice(String entrustPrice) {
		putParam("entrust_price", entrustPrice);
	}

	/**
	 * The buy or sell direction goes into "entrust_bs" as a raw string, and no value is checked
	 * here.
	 */
	public void setEntrustBs(String entrustBs) {
		putParam("entrust_bs", entrustBs);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}

	public void setEntrustProp(String entrustProp) {
		putParam("entrust_prop", entrustProp);
	}
}
