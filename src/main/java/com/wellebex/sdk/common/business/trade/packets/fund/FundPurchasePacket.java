/*
 * Fund purchase packet: built with its ids for sending, or around a reply whose entrust_no the
 * getter reads.
 */
package com.wellebex.sdk.common.business.trade.packets.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7402 of system 103.
 */
public class FundPurchasePacket extends TradeRequest {
	public FundPurchasePacket() {
		setSystemNo(103);
		setFunctionId(7402);
	}

	public FundPurchasePacket(byte[] body) {
		super(body);
		// After super(body), so 7402 replaces any id set there.
		setFunctionId(7402);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
