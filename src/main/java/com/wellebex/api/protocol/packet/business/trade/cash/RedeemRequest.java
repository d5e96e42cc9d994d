/*
 * Builds a trade request for an amount of one fund, named by product code and fund company.
 */
package com.wellebex.api.protocol.packet.business.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7473 of system 103.
 */
public class RedeemRequest extends TradeRequest {
	public RedeemRequest() {
		setSystemNo(103);
		setFunctionId(7473);
	}

	public RedeemRequest(byte[] body) {
		super(body);
		setFunctionId(7473);
	}

	/**
	 * The amount goes under entrust_amount, not the amount key that CashRegisterRequest uses.
	 */
	public void setAmount(String value) {
		putParam("entrust_amount", value);
	}

	public void setFundCompany(String value) {
		putParam("fund_company", value);
	}

	public void setProductCode(String value) {
		putParam("fund_code", value);
	}
}
