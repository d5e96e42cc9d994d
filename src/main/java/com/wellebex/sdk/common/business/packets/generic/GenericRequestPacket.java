package com.wellebex.sdk.common.business.packets.generic;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A packet read by column name, like its base TradeRequest.
 */
public class GenericRequestPacket extends TradeRequest {
	public GenericRequestPacket() {
	}

	/** A trade request (system 103) of the given function. */
	public GenericRequestPacket(int functionId) {
		super(103, functionId);
	}

	public GenericRequestPacket(byte[] body) {
		super(body);
	}

	public void setParameter(String key, String value) {
		putParam(key, value);
	}
}
