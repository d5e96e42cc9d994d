/*
 * Builds a trade query over a date range given as start and end date parameters. The body
 * constructor, unlike the empty one, does not set the system number.
 */
package com.wellebex.api.protocol.packet.business.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * The cash product's history income (历史收益), function 28414 of system 103.
 */
public class HistoryQueryRequest extends TradeRequest {
	public HistoryQueryRequest() {
		setSystemNo(103);
		setFunctionId(28414);
	}

	public HistoryQueryRequest(byte[] body) {
		super(body);
		setFunctionId(28414);
	}

	public void setEndDate(String value) {
		putParam("end_date", value);
	}

	public void setStartDate(String value) {
		putParam("start_date", value);
	}
}
