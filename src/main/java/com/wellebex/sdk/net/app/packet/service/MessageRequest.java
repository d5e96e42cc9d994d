package com.wellebex.sdk.net.app.packet.service;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Message request (information, push and services): a trade packet, function 837 of system 104.
 */
public class MessageRequest extends TradeRequest {
	public MessageRequest() {
		super(104, 837);
	}

	public void setCode(String value) {
		putParam("code", value);
	}

	public void setContent(String value) {
		putParam("content", value);
	}

	public void setUserId(String value) {
		putParam("user_id", value);
	}
}
