/*
 * Builds an entrust for function 332 on top of EntrustRequest, or wraps a received body through
 * the byte[] constructor. The no-arg path sets only the function id, so the system number comes
 * from EntrustRequest. Its setters store caller strings under fixed keys.
 */
package com.wellebex.sdk.comm.packet.biz.trade.intention;

import com.wellebex.sdk.common.biz.base.margin.EntrustRequest;

/**
 * Intention entrust of the new third market (332).
 */
public class IntentionEntrustPacket extends EntrustRequest {
	public static final int FUNCTION_ID = 332;

	/**
	 * setFunctionId runs after the EntrustRequest constructor has finished, so 332 is the last id
	 * that constructor sets.
	 */
	public IntentionEntrustPacket() {
		setFunctionId(FUNCTION_ID);
	}

	public IntentionEntrustPacket(byte[] body) {
		super(body);
	}

	public void setEntrustWay(String entrustWay) {
		putParam("entrust_way", entrustWay);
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

	public void setEntrustProp(String entrustProp) {
		putParam("entrust_prop", entrustProp);
	}

	public void setEntrustBs(String entrustBs) {
		putParam("entrust_bs", entrustBs);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}

	/**
	 * Reads "entrust_no" from a reply body as a raw string.
	 */
	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
