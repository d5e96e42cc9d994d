package com.wellebex.sdk.net.app.packet.push;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Push list request (information, push and services): a trade packet, function 822 of system 104.
 */
public class PushListRequest extends TradeRequest {
	public PushListRequest() {
		super(104, 822);
	}

	public void setCount(int value) {
		putParam("count", String.valueOf(value));
	}

	public void setReadFlag(String value) {
		putParam("read_flag", value);
	}

	public void setStart(int value) {
		putParam("start", String.valueOf(value));
	}

	public void setUserId(String value) {
		putParam("user_id", value);
	}
}
