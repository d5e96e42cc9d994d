package com.wellebex.sdk.net.app.packet.info;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Info search request (information, push and services): a trade packet, function 811 of system 104.
 */
public class InfoSearchRequest extends TradeRequest {
	public InfoSearchRequest() {
		super(104, 811);
	}

	public void setCategory(String value) {
		putParam("category", value);
	}

	public void setCount(int value) {
		putParam("count", String.valueOf(value));
	}

	public void setEndDate(String value) {
		putParam("end_date", value);
	}

	public void setKeyword(String value) {
		putParam("keyword", value);
	}

	public void setStartDate(String value) {
		putParam("begin_date", value);
	}
}
