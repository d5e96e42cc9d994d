/*
 * Builds a trade request from an amount, a fund company, a product code, a status and two reserved
 * parameters, each stored by putParam under its own key.
 */
package com.wellebex.api.protocol.packet.business.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7475 of system 103.
 */
public class CashRegisterRequest extends TradeRequest {
	public CashRegisterRequest() {
		setSystemNo(103);
		setFunctionId(7475);
	}

	/**
	 * Unlike the empty constructor, this one does not set the system number.
	 */
	public CashRegisterRequest(byte[] body) {
		super(body);
		setFunctionId(7475);
	}

	public void setAmount(String value) {
		putParam("amount", value);
	}

	public void setFundCompany(String value) {
		putParam("fund_company", value);
	}

	/**
	 * Stored under fund_code, the key the other cash requests use for a fund's code.
	 */
	public void setProductCode(String value) {
		putParam("fund_code", value);
	}

	public void setReserved1(String value) {
		putParam("reserved1", value);
	}

	public void setReserved2(String value) {
		putParam("reserved2", value);
	}

	public void setStatus(String value) {
		putParam("status", value);
	}
}
