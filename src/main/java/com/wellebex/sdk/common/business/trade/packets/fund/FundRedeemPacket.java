/*
 * Fund redemption packet: built with its ids for sending, or around a reply whose entrust_no the
 * getter reads.
 */
package com.wellebex.sdk.common.business.trade.packets.fund;

import com.wellebex.sdk.net.app.packet.trade.TradeRequest;

/**
 * A trade packet, function 7403 of system 103.
 */
public class FundRedeemPacket extends TradeRequest {
	public FundRedeemPacket() {
		setSystemNo(103);
		setFunctionId(7403);
	}

	public FundRedeemPacket(byte[] body) {
		super(body);
		// After super(body), so 7403 replaces any id set there.
		setFunctionId(7403);
	}

	public String getEntrustNo() {
		return getString("entrust_no");
	}
}
