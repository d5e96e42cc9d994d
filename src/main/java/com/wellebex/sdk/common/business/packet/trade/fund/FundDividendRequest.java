/*
 * Builds the system-103, function-7406 request from fund code, fund company, trans_account, charge
 * type and dividend method, one parameter each.
 */
package com.wellebex.sdk.common.business.packet.trade.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7406 of system 103.
 */
public class FundDividendRequest extends TradeRequest {
	public FundDividendRequest() {
		setSystemNo(103);
		setFunctionId(7406);
	}

	public FundDividendRequest(byte[] body) {
		super(body);
		setFunctionId(7406);
	}

	public void setChargeType(String value) {
		putParam("charge_type", value);
	}

	/**
	 * The method value is passed through as a string; this class knows no allowed values.
	 */
	public void setDividendMethod(String value) {
		putParam("dividend_method", value);
	}

	/**
	 * fund_code is the same key SubscribeRequest.setFundCode writes.
	 */
	public void setFundCode(String value) {
		putParam("fund_code", value);
	}

	public void setFundCompany(String value) {
		putParam("fund_company", value);
	}

	public void setTransAccount(String value) {
		putParam("trans_account", value);
	}
}
