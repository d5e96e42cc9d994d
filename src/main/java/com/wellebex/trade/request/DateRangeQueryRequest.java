/*
 * Builds the function 28027 query: the named setters fill begin_date, end_date and query_flag. The
 * body constructor wraps received bytes and re-stamps only the function id.
 */
package com.wellebex.trade.request;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 28027 of system 103.
 */
public class DateRangeQueryRequest extends TradeRequest {
	public DateRangeQueryRequest() {
		setSystemNo(103);
		setFunctionId(28027);
	}

	public DateRangeQueryRequest(byte[] body) {
		super(body);
		setFunctionId(28027);
	}

	public void setBeginDate(String value) {
		putParam("begin_date", value);
	}

	public void setEndDate(String value) {
		putParam("end_date", value);
	}

	/**
	 * Writes any key through the same putParam as the named setters, for fields they don't cover.
	 */
	public void setParam(String key, String value) {
		putParam(key, value);
	}

	public void setQueryFlag(String value) {
		putParam("query_flag", value);
	}
}
