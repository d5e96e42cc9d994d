package com.wellebex.sdk.net.core.packet.system;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * System info packet (information, push and services): a reply read by row, function 654 of system 104.
 */
public class SystemInfoPacket extends TradeRequest {
	public SystemInfoPacket(byte[] body) {
		super(body);
		setFunctionId(654);
	}
}
