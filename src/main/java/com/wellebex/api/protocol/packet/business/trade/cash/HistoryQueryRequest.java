package com.wellebex.api.protocol.packet.business.trade.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 28412 of system 103.
 */
public class HistoryQueryRequest extends TradeRequest {
	public HistoryQueryRequest() {
		setSystemNo(103);
		setFunctionId(28412);
	}

	public HistoryQueryRequest(byte[] body) {
		super(body);
		setFunctionId(28412);
	}

	public void setEndDate(String value) {
		putParam("end_date", value);
	}

	public void setStartDate(String value) {
		putParam("start_date", value);
	}
}
