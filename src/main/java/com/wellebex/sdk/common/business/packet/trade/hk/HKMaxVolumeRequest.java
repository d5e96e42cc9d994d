/*
 * Builds the system-103, function-7764 order from direction, price, fund account, market, seat and
 * shareholder code, each written to one parameter by its setter.
 */
package com.wellebex.sdk.common.business.packet.trade.hk;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7764 of system 103: 沪港通 卖出's order (HKStockSellPage sets 7764 as its entrust id).
 */
public class HKMaxVolumeRequest extends TradeRequest {
	public HKMaxVolumeRequest() {
		setSystemNo(103);
		setFunctionId(7764);
	}

	public HKMaxVolumeRequest(byte[] body) {
		super(body);
		setFunctionId(7764);
	}

	public void setDirection(String value) {
		putParam("entrust_bs", value);
	}

	public void setPrice(String value) {
		putParam("entrust_price", value);
	}

	/**
	 * Writes fund_account, not stock_account; the shareholder code goes under stock_account in
	 * setShareholderCode.
	 */
	public void setAccount(String value) {
		putParam("fund_account", value);
	}

	public void setMarket(String value) {
		putParam("exchange_type", value);
	}

	/**
	 * seat is its own key here; EntrustRequest sends counterparty_seat instead.
	 */
	public void setSeat(String value) {
		putParam("seat", value);
	}

	public void setShareholderCode(String value) {
		putParam("stock_account", value);
	}
}
