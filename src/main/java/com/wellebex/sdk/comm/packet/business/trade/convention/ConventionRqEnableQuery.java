/*
 * Builds a request to system 103 with function id 9010 from a code, securities code, type and
 * days. The byte[] constructor wraps a received reply, read through "enable_balance".
 */
package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Enable balance query of a convention repurchase lending (9010).
 */
public class ConventionRqEnableQuery extends TradePacket {
	public static final int FUNCTION_ID = 9010;

	public ConventionRqEnableQuery() {
		super(103, FUNCTION_ID);
	}

	public ConventionRqEnableQuery(byte[] body) {
		super(body);
	}

	public void setCode(String code) {
		putParam("code", code);
	}

	public void setSecuCode(String secuCode) {
		putParam("secu_code", secuCode);
	}

	public void setType(String type) {
		putParam("type", type);
	}

	public void setDays(String days) {
		putParam("days", days);
	}

	/**
	 * Reads "enable_balance" as a raw string; this class does not parse it.
	 */
	public String getEnableBalance() {
		return getString("enable_balance");
	}
}
