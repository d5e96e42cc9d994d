/*
 * A trade packet for function 28352 of system 103, built empty or from a received body.
 */
package com.wellebex.protocol.comm.packet.data.trade.repurchase;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 28352 of system 103.
 */
public class AppointmentQueryPacket extends TradeRequest {
	public AppointmentQueryPacket() {
		setSystemNo(103);
		setFunctionId(28352);
	}

	/**
	 * Sets only the function id, not the system number.
	 */
	public AppointmentQueryPacket(byte[] body) {
		super(body);
		setFunctionId(28352);
	}
}
