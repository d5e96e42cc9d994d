/*
 * Builds a request to system 103 with function id 7757. Each setter stores one string param under
 * a fixed key, with no date parsing or range check.
 */
package com.wellebex.sdk.comm.packet.base.trade.bank;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Fund flow query over a date range (7757).
 */
public class FundQueryRequest extends TradePacket {
	public static final int FUNCTION_ID = 7757;

	public FundQueryRequest() {
		super(103, FUNCTION_ID);
	}

	public void setStartDate(String startDate) {
		putParam("start_date", startDate);
	}

	public void setEndDate(String endDate) {
		putParam("end_date", endDate);
	}

	public void setQueryFlag(String queryFlag) {
		putParam("query_flag", queryFlag);
	}

	/**
	 * Stores a param under a name the caller chooses, for keys the fixed setters lack.
	 */
	public void addParam(String name, String value) {
		putParam(name, value);
	}
}
