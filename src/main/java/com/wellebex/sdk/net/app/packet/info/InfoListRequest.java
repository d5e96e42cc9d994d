package com.wellebex.sdk.net.app.packet.info;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Info list request (information, push and services): a trade packet, function 810 of system 104.
 */
public class InfoListRequest extends TradeRequest {
	public InfoListRequest() {
		super(104, 810);
	}

	public void setCategory(String value) {
		putParam("category", value);
	}

	public void setCount(int value) {
		putParam("count", String.valueOf(value));
	}
}
