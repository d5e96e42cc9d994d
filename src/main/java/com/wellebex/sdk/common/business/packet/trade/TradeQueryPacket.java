/*
 * Sets system 103 and function 405; MoneyQueryRequest extends it and inherits both ids through its
 * constructors.
 */
package com.wellebex.sdk.common.business.packet.trade;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 405 of system 103.
 */
public class TradeQueryPacket extends TradeRequest {
	public TradeQueryPacket() {
		setSystemNo(103);
		setFunctionId(405);
	}

	public TradeQueryPacket(byte[] body) {
		super(body);
		setFunctionId(405);
	}
}
