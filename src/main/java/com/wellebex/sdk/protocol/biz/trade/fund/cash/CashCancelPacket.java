/*
 * Carries function 7476 of system 103 and adds no parameters of its own; a new instance sets both
 * numbers, and one built from a body forces only the function.
 */
package com.wellebex.sdk.protocol.biz.trade.fund.cash;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7476 of system 103.
 */
public class CashCancelPacket extends TradeRequest {
	public CashCancelPacket() {
		setSystemNo(103);
		setFunctionId(7476);
	}

	public CashCancelPacket(byte[] body) {
		super(body);
		setFunctionId(7476);
	}
}
