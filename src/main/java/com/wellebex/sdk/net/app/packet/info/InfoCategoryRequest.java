package com.wellebex.sdk.net.app.packet.info;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Info category request (information, push and services): a trade packet, function 813 of system 104.
 */
public class InfoCategoryRequest extends TradeRequest {
	public InfoCategoryRequest() {
		super(104, 813);
	}

	public void setCategory(String value) {
		putParam("category", value);
	}

	public void setCount(int value) {
		putParam("count", String.valueOf(value));
	}
}
