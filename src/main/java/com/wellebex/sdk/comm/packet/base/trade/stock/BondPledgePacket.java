package com.wellebex.sdk.comm.packet.base.trade.stock;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Bond pledge reply (300): the enable amount of a pledge code.
 */
public class BondPledgePacket extends TradePacket {
	public static final int FUNCTION_ID = 300;

	public BondPledgePacket(byte[] body) {
		super(body);
	}

	public String getEnableAmount() {
		return getString("enable_amount");
	}
}
