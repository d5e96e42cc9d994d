package com.wellebex.sdk.net.core.packet.system;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * Server address packet (information, push and services): a reply read by row, function 232 of system 104.
 */
public class ServerAddressPacket extends TradeRequest {
	public ServerAddressPacket(byte[] body) {
		super(body);
		setFunctionId(232);
	}

	/** The address; "" when the reply has none (an error reply), which its reader takes as not known yet. */
	public String getAddress() {
		String address = getString("address");
		return address == null ? "" : address;
	}
}
