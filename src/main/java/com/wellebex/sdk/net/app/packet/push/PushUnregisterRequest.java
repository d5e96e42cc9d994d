package com.wellebex.sdk.net.app.packet.push;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Push unregister request (information, push and services): a trade packet, function 821 of system 104.
 */
public class PushUnregisterRequest extends TradeRequest {
	public PushUnregisterRequest() {
		super(104, 821);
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
