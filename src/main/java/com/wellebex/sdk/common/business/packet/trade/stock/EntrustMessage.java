/*
 * Builds a system-103, function-302 order and reads entrust_no from its reply; StockEntrustRequest
 * extends it without adding anything.
 */
package com.wellebex.sdk.common.business.packet.trade.stock;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 302 of system 103.
 */
public class EntrustMessage extends TradeRequest {
	public EntrustMessage() {
		setSystemNo(103);
		setFunctionId(302);
	}

	public EntrustMessage(byte[] body) {
		super(body);
		setFunctionId(302);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}

	public void setBsFlag(String value) {
		putParam("entrust_bs", value);
	}

	public void setCode(String value) {
		putParam("stock_code", value);
	}

	public void setFlag(String value) {
		putParam("flag", value);
	}

	/**
	 * The issue price goes under entrust_price, the same key other order packets use for the
	 * price.
	 */
	public void setIssuePrice(String value) {
		putParam("entrust_price", value);
	}

	public void setMarket(String value) {
		putParam("exchange_type", value);
	}

	/**
	 * The worth value is written as entrust_amount, the key EntrustRequest.setAmount uses.
	 */
	public void setWorthValue(String value) {
		putParam("entrust_amount", value);
	}
}
