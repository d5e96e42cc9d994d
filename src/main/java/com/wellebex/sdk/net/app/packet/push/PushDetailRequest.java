package com.wellebex.sdk.net.app.packet.push;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Push detail request (information, push and services): a trade packet, function 823 of system 104.
 */
public class PushDetailRequest extends TradeRequest {
	public PushDetailRequest() {
		super(104, 823);
	}

	public void setMessageId(String value) {
		putParam("message_id", value);
	}
}
