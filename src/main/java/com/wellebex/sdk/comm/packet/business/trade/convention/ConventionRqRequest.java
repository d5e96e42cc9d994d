/*
 * Builds an entrust to system 103 with function id 9014. It takes a securities code, code, days,
 * type and amount, plus a start and end date. The byte[] constructor wraps a received reply, whose
 * entrust number is read from "entrust_no".
 */
package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Convention repurchase lending entrust (9014); the reply carries the entrust number.
 */
public class ConventionRqRequest extends TradePacket {
	public static final int FUNCTION_ID = 9014;

	public ConventionRqRequest() {
		super(103, FUNCTION_ID);
	}

	public ConventionRqRequest(byte[] body) {
		super(body);
	}

	public void setSecuCode(String secuCode) {
		putParam("secu_code", secuCode);
	}

	public void setCode(String code) {
		putParam("code", code);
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

	/**
	 * The dates are passed on as given; this class does no format or ordering check between start
	 * and end.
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
