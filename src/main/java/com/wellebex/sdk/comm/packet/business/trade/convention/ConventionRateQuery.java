/*
 * Builds a request to system 103 with function id 9003 from a direction, query type, days, code
 * and securities code. The byte[] constructor wraps a received reply, whose rate is read from
 * "rate".
 */
package com.wellebex.sdk.comm.packet.business.trade.convention;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Convention repurchase rate query (9003); the reply carries the rate of the tenor.
 */
public class ConventionRateQuery extends TradePacket {
	public static final int FUNCTION_ID = 9003;

	public ConventionRateQuery() {
		super(103, FUNCTION_ID);
	}

	public ConventionRateQuery(byte[] body) {
		super(body);
	}

	public void setDirection(String direction) {
		putParam("direction", direction);
	}

	public void setQueryType(String queryType) {
		putParam("query_type", queryType);
	}

	public void setDays(String days) {
		putParam("days", days);
	}

	public void setCode(String code) {
		putParam("code", code);
	}

	public void setSecuCode(String secuCode) {
		putParam("secu_code", secuCode);
	}

	/**
	 * The rate is returned as the raw string; any parsing into a number is left to the caller.
	 */
	public String getRate() {
		return getString("rate");
	}
}
