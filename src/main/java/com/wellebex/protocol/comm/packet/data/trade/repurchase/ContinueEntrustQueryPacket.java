package com.wellebex.protocol.comm.packet.data.trade.repurchase;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7720 of system 103: the repurchase orders.
 */
public class ContinueEntrustQueryPacket extends TradeRequest {
	public ContinueEntrustQueryPacket() {
		setSystemNo(103);
		setFunctionId(7720);
	}

	public ContinueEntrustQueryPacket(byte[] body) {
		super(body);
		setFunctionId(7720);
	}
}
