/*
 * Builds an entrust to system 103 with function id 9015 from a code, amount, days and type, or
 * wraps a received reply. ConventionReferRequest extends this class and keeps the same id.
 */
package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Convention repurchase exchange entrust (9015); the reply carries the entrust number.
 */
public class ConventionExchangeRequest extends TradePacket {
	public static final int FUNCTION_ID = 9015;

	public ConventionExchangeRequest() {
		super(103, FUNCTION_ID);
	}

	public ConventionExchangeRequest(byte[] body) {
		super(body);
	}

	public void setCode(String code) {
		putParam("code", code);
	}

	public void setAmount(String amount) {
		putParam("amount", amount);
	}

	public void setDays(String days) {
		putParam("days", days);
	}

	public void setType(String type) {
		putParam("type", type);
	}

	/**
	 * Reads "entrust_no" from a reply body as a raw string.
	 */
	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
