/*
 * Follows the same shape for function 20298 of system 103; getTotalCount returns total_count as
 * text, not as a number.
 */
package com.wellebex.sdk.protocol.body.packet.reader;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 20298 of system 103.
 */
public class PacketReader extends TradeRequest {
	public PacketReader() {
		setSystemNo(103);
		setFunctionId(20298);
	}

	public PacketReader(byte[] body) {
		super(body);
		setFunctionId(20298);
	}

	public String getTotalCount() {
		return getString("total_count");
	}
}
