/*
 * Wraps the 240 reply body and adds no accessors, so its fields are read through the inherited
 * TradePacket methods.
 */
package com.wellebex.sdk.comm.packet.data.trade.adequacy;

import com.wellebex.sdk.comm.packet.biz.trade.TradePacket;

/**
 * Risk level set reply (240).
 */
public class RiskLevelSetPacket extends TradePacket {
	public static final int FUNCTION_ID = 240;

	public RiskLevelSetPacket(byte[] body) {
		super(body);
	}
}
