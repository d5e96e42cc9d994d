/*
 * Builds a cancel request under system 103; four setters put the fund and account values as text
 * parameters, and a reply cannot be wrapped by this class.
 */
package com.wellebex.sdk.comm.biz.trade.fund.cash;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Cash agreement cancel request (7476).
 */
public class AgreementCancelRequest extends TradePacket {
	public static final int FUNCTION_ID = 7476;

	public AgreementCancelRequest() {
		super(103, FUNCTION_ID);
	}

	public void setFundCompany(String fundCompany) {
		putParam("fund_company", fundCompany);
	}

	public void setFundCode(String fundCode) {
		putParam("fund_code", fundCode);
	}

	public void setStockAccount(String stockAccount) {
		putParam("stock_account", stockAccount);
	}

	public void setTransAccount(String transAccount) {
		putParam("trans_account", transAccount);
	}
}
