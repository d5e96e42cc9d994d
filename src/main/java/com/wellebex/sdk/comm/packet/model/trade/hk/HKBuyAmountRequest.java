/*
 * Builds the 7763 buyable-amount request, storing each value as a named string parameter with no
 * checks here. It has no body constructor, and HKBuyAmountResponse, which shares the function id,
 * reads "max_buy_amount" from the reply.
 */
package com.wellebex.sdk.comm.packet.model.trade.hk;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * HK connect buyable amount query (7763).
 */
public class HKBuyAmountRequest extends TradePacket {
	public static final int FUNCTION_ID = 7763;

	public HKBuyAmountRequest() {
		super(103, FUNCTION_ID);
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

	public void setEntrustPrice(String entrustPrice) {
		putParam("entrust_price", entrustPrice);
	}

	public void setEntrustProp(String entrustProp) {
		putParam("entrust_prop", entrustProp);
	}
}
