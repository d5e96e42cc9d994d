package com.wellebex.protocol.message.request.session;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class LoginRequestMsg extends TradeRequest {
	public LoginRequestMsg() {
	}

	public LoginRequestMsg(byte[] body) {
		super(body);
	}

	public String getInstance() {
		return getString("instance");
	}
}
