/*
 * Builds a modify request under system 103 from six text setters, and can also wrap a parsed
 * frame.
 */
package com.wellebex.sdk.comm.biz.trade.fund.cash;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Cash agreement modify request (7471).
 */
public class AgreementRequest extends TradePacket {
	public static final int FUNCTION_ID = 7471;

	public AgreementRequest() {
		super(103, FUNCTION_ID);
	}

	public AgreementRequest(byte[] body) {
		super(body);
		// The id is set after super(body), so a wrapped frame is tagged 7471 no matter what it
		// carried.
		setFunctionId(FUNCTION_ID);
	}

	public void setFundCode(String fundCode) {
		putParam("fund_code", fundCode);
	}

	public void setFundCompany(String fundCompany) {
		putParam("fund_company", fundCompany);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}

	public void setTransAccount(String transAccount) {
		putParam("trans_account", transAccount);
	}

	public void setAmount(String amount) {
		putParam("amount", amount);
	}

	public void setPosition(String position) {
		putParam("position", position);
	}
}
