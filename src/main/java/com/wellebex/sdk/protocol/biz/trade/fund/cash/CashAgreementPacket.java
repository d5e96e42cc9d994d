/*
 * Builds a cash agreement packet for function 7471 of system 103 on top of AgreementRequest. A new
 * instance sets both numbers, one built from a body forces only the function, and each setter
 * stores text under one parameter.
 */
package com.wellebex.sdk.protocol.biz.trade.fund.cash;

import com.wellebex.sdk.comm.biz.trade.fund.cash.AgreementRequest;

/**
 * A trade packet, function 7471 of system 103.
 */
public class CashAgreementPacket extends AgreementRequest {
	public CashAgreementPacket() {
		setSystemNo(103);
		setFunctionId(7471);
	}

	public CashAgreementPacket(byte[] body) {
		super(body);
		setFunctionId(7471);
	}

	public void setAccountCode(String value) {
		putParam("account_code", value);
	}

	public void setBranchCode(String value) {
		putParam("branch_code", value);
	}

	public void setCombinationCode(String value) {
		putParam("combination_code", value);
	}

	public void setEndDate(String value) {
		putParam("end_date", value);
	}

	/**
	 * The product id is sent under the fund_code parameter.
	 */
	public void setProductId(String value) {
		putParam("fund_code", value);
	}

	public void setStatus(String value) {
		putParam("status", value);
	}
}
