/*
 * Adds nothing to TradeQueryPacket, so its constructors get function 405 from it, and the empty
 * one gets system 103 as well.
 */
package com.wellebex.sdk.common.business.packet.margin;

import com.wellebex.sdk.common.business.packet.trade.TradeQueryPacket;

/**
 * A trade packet, function 405 of system 103.
 */
public class MoneyQueryRequest extends TradeQueryPacket {

	public MoneyQueryRequest() {
	}

	public MoneyQueryRequest(byte[] body) {
		super(body);
	}
}
