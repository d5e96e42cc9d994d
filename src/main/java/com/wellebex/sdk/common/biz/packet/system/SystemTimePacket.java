/*
 * Asks system 103 for function 203 and reads the current_time column of its reply as a string,
 * with no parsing here.
 */
package com.wellebex.sdk.common.biz.packet.system;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 203 of system 103.
 */
public class SystemTimePacket extends TradeRequest {
	public SystemTimePacket() {
		setSystemNo(103);
		setFunctionId(203);
	}

	public SystemTimePacket(byte[] body) {
		super(body);
		setFunctionId(203);
	}

	public String getCurrentTime() {
		return getString("current_time");
	}
}
