package com.wellebex.sdk.net.app.packet.info;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Info code request (information, push and services): a trade packet, function 812 of system 104.
 */
public class InfoCodeRequest extends TradeRequest {
	public InfoCodeRequest() {
		super(104, 812);
	}

	public void setCategory(String value) {
		putParam("category", value);
	}

	public void setCount(short value) {
		putParam("count", String.valueOf(value));
	}
}
