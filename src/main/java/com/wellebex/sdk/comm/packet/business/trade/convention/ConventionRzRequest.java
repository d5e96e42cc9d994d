/*
 * Builds the 9013 entrust by storing each value as a named string parameter through putParam, or
 * wraps a body of bytes so that "entrust_no" can be read back as a string.
 */
package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Convention repurchase financing entrust (9013); the reply carries the entrust number.
 */
public class ConventionRzRequest extends TradePacket {
	public static final int FUNCTION_ID = 9013;

	public ConventionRzRequest() {
		// The no-argument form passes 103 and the function id to TradePacket, and each setter then
		// stores one named parameter on that request.
		super(103, FUNCTION_ID);
	}

	public ConventionRzRequest(byte[] body) {
		super(body);
	}

	public void setDays(String days) {
		putParam("days", days);
	}

	public void setType(String type) {
		putParam("type", type);
	}

	public void setAmount(String amount) {
		putParam("amount", amount);
	}

	public void setMoneyType(String moneyType) {
		putParam("money_type", moneyType);
	}

	/**
	 * Dates, days and amount are all taken as strings and stored unchanged, so any formatting is
	 * left to the caller.
	 */
	public void setStartDate(String startDate) {
		putParam("start_date", startDate);
	}

	public void setEndDate(String endDate) {
		putParam("end_date", endDate);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
