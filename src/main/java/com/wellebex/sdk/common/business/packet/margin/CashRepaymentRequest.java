/*
 * Builds the system-103, function-716 repayment from a contract, money type, amount and repayment
 * type, each written as one parameter.
 */
package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 716 of system 103.
 */
public class CashRepaymentRequest extends TradeRequest {
	public CashRepaymentRequest() {
		setSystemNo(103);
		setFunctionId(716);
	}

	public CashRepaymentRequest(byte[] body) {
		super(body);
		setFunctionId(716);
	}

	public void setContractNo(String value) {
		putParam("contract_no", value);
	}

	/**
	 * money_type is also the key RepaymentAmountQuery sends, under function 717.
	 */
	public void setMoneyType(String value) {
		putParam("money_type", value);
	}

	/**
	 * The amount is sent as given; no number check is done here.
	 */
	public void setRepaymentAmount(String value) {
		putParam("repayment_amount", value);
	}

	public void setRepaymentType(String value) {
		putParam("repayment_type", value);
	}
}
