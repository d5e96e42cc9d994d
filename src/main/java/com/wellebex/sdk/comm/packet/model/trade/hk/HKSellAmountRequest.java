/*
 * Builds the 7762 sellable-amount request, and HKSellAmountResponse, which shares the function id,
 * reads "enable_amount" from its reply. Each setter stores one named string parameter, with no
 * checks or defaults in this class.
 */
package com.wellebex.sdk.comm.packet.model.trade.hk;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * HK connect sellable amount query (7762).
 */
public class HKSellAmountRequest extends TradePacket {
	public static final int FUNCTION_ID = 7762;

	public HKSellAmountRequest() {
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

	public void setEntrustProp(String entrustProp) {
		putParam("entrust_prop", entrustProp);
	}

	/**
	 * Account, shareholder code, market and seat are stored under their own names beside
	 * "stock_account". Nothing here links them, so the caller sets whichever ones the request
	 * needs.
	 */
	public void setAccount(String account) {
		putParam("account", account);
	}

	public void setShareholderCode(String shareholderCode) {
		putParam("shareholder_code", shareholderCode);
	}

	public void setMarket(String market) {
		putParam("market", market);
	}

	public void setSeat(String seat) {
		putParam("seat", seat);
	}
}
