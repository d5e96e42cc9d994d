package com.wellebex.protocol.comm.packet.data.trade.repurchase;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7705 of system 103.
 */
public class AppointmentQueryPacket extends TradeRequest {
	public AppointmentQueryPacket() {
		setSystemNo(103);
		setFunctionId(7705);
	}

	public AppointmentQueryPacket(byte[] body) {
		super(body);
		setFunctionId(7705);
	}
}
