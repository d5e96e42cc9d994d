package com.wellebex.protocol.comm.packet.data.trade.repurchase;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7700 of system 103.
 */
public class ContinueEntrustQueryPacket extends TradeRequest {
	public ContinueEntrustQueryPacket() {
		setSystemNo(103);
		setFunctionId(7700);
	}

	public ContinueEntrustQueryPacket(byte[] body) {
		super(body);
		setFunctionId(7700);
	}
}
