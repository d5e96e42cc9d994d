/*
 * Builds the 9011 query as a request whose "type" parameter is set before sending, or wraps a body
 * of bytes so that "enable_balance" can be read back as a string.
 */
package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Enable balance query of a convention repurchase financing (9011).
 */
public class ConventionRzEnableQuery extends TradePacket {
	public static final int FUNCTION_ID = 9011;

	public ConventionRzEnableQuery() {
		super(103, FUNCTION_ID);
	}

	public ConventionRzEnableQuery(byte[] body) {
		super(body);
	}

	public void setType(String type) {
		putParam("type", type);
	}

	public String getEnableBalance() {
		return getString("enable_balance");
	}
}
