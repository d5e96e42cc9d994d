/*
 * Fund withdrawal packet: an empty request with its ids, or a received body.
 */
package com.wellebex.sdk.common.business.trade.packets.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7404 of system 103.
 */
public class FundWithdrawPacket extends TradeRequest {
	public FundWithdrawPacket() {
		setSystemNo(103);
		setFunctionId(7404);
	}

	public FundWithdrawPacket(byte[] body) {
		super(body);
		// Runs after super(body), so 7404 replaces any id set there.
		setFunctionId(7404);
	}
}
