package com.wellebex.sdk.net.app.packet.push;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Push register request (information, push and services): a trade packet, function 820 of system 104.
 */
public class PushRegisterRequest extends TradeRequest {
	public PushRegisterRequest() {
		super(104, 820);
	}

	public void setPlatform(String value) {
		putParam("platform", value);
	}

	public void setRemark(String value) {
		putParam("remark", value);
	}

	public void setToken(String value) {
		putParam("token", value);
	}

	public void setUserId(String value) {
		putParam("user_id", value);
	}
}
