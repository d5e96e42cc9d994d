package com.wellebex.sdk.common.biz.packet.system;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

public class SystemTimePacket extends TradeRequest {
	public SystemTimePacket() {
	}

	public SystemTimePacket(byte[] body) {
		super(body);
	}

	public String getCurrentTime() {
		return getString("current_time");
	}
}
