package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * History request (information, push and services): a trade packet, function 834 of system 104.
 */
public class HistoryRequest extends TradeRequest {
	public HistoryRequest() {
		super(104, 834);
	}

	public void setCode(String value) {
		putParam("code", value);
	}

	public void setDate(String value) {
		putParam("date", value);
	}

	public void setEnd(long value) {
		putParam("end", String.valueOf(value));
	}

	public void setStart(long value) {
		putParam("start", String.valueOf(value));
	}
}
